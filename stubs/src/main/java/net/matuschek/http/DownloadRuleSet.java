package net.matuschek.http;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside web robot's download rules: an ordered list of rules, each a MIME type and
 * subtype ("*" for any), a size range and allow/deny. The first rule that fits a document decides;
 * a document no rule fits is allowed.
 */
public class DownloadRuleSet {

	private static class Rule {
		final String type;
		final String subtype;
		final long minSize;
		final long maxSize;
		final boolean allow;

		Rule(String type, String subtype, long minSize, long maxSize, boolean allow) {
			this.type = type;
			this.subtype = subtype;
			this.minSize = minSize;
			this.maxSize = maxSize;
			this.allow = allow;
		}
	}

	private final List<Rule> rules = new ArrayList<Rule>();

	public void addRule(String type, String subtype, int minSize, int maxSize, boolean allow) {
		rules.add(new Rule(type.toLowerCase(), subtype.toLowerCase(), minSize, maxSize, allow));
	}

	/**
	 * Whether a document of this MIME type ("type/subtype", parameters ignored) and size (negative when
	 * unknown, then not checked) may be downloaded.
	 */
	public boolean downloadAllowed(String mimeType, long size) {
		String bare = mimeType == null ? "" : mimeType.split(";")[0].trim().toLowerCase();
		int slash = bare.indexOf('/');
		String type = slash < 0 ? bare : bare.substring(0, slash);
		String subtype = slash < 0 ? "" : bare.substring(slash + 1);
		for (Rule rule : rules) {
			if (!(rule.type.equals("*") || rule.type.equals(type)))
				continue;
			if (!(rule.subtype.equals("*") || rule.subtype.equals(subtype)))
				continue;
			if (size >= 0 && (size < rule.minSize || size > rule.maxSize))
				continue;
			return rule.allow;
		}
		return true;
	}
}
