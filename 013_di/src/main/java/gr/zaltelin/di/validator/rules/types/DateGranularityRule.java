package gr.zaltelin.di.validator.rules.types;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.rules.Rule;

import java.sql.SQLException;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

import se.kb.oai.pmh.ErrorResponseException;
import se.kb.oai.pmh.Header;
import se.kb.oai.pmh.IdentifiersList;
import se.kb.oai.pmh.Identification;
import se.kb.oai.pmh.OaiPmhServer;

/**
 * Usage rule: the repository keeps to the date granularity it declares. Its object is the base URL
 * of the repository. The rule passes when the Identify answer declares one of the two OAI-PMH
 * granularities, the earliest datestamp and the datestamps of the first ListIdentifiers answer are
 * written in it, a from argument at day granularity is accepted and one at seconds granularity is
 * accepted exactly when seconds granularity is declared (otherwise it must be refused with
 * badArgument).
 */
public class DateGranularityRule extends Rule {

	private static final long serialVersionUID = -2968415302640719275L;

	static final String DAY = "YYYY-MM-DD";
	static final String SECONDS = "YYYY-MM-DDThh:mm:ssZ";

	private static final Pattern DAY_PATTERN = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
	private static final Pattern SECONDS_PATTERN = Pattern.compile("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z");

	private static Logger logger = Logger.getLogger(DateGranularityRule.class);

	@Override
	public boolean apply() throws Exception {
		String baseUrl = getObjects().get(0);
		logger.debug("checking the date granularity of " + baseUrl);
		OaiPmhServer harvester = new OaiPmhServer(baseUrl);

		Identification identification = harvester.identify();
		String granularity = identification.getGranularity();
		boolean seconds = SECONDS.equals(granularity);
		if (!seconds && !DAY.equals(granularity))
			return false;
		Pattern pattern = seconds ? SECONDS_PATTERN : DAY_PATTERN;
		String earliest = identification.getEarliestDatestamp();
		if (earliest == null || !pattern.matcher(earliest.trim()).matches())
			return false;

		IdentifiersList list;
		try {
			list = harvester.listIdentifiers("oai_dc");
		} catch (ErrorResponseException e) {
			// a repository without records has no datestamps to check
			return ErrorResponseException.NO_RECORDS_MATCH.equals(e.getCode());
		}
		for (Header header : list.asList())
			if (header.getDatestamp() == null || !pattern.matcher(header.getDatestamp().trim()).matches())
				return false;

		String day = earliest.trim().substring(0, 10);
		if (!acceptsFrom(harvester, day))
			return false;
		return acceptsFrom(harvester, day + "T00:00:00Z") == seconds;
	}

	/**
	 * @return true if a ListIdentifiers request from the date is answered (with records or with
	 *         noRecordsMatch), false if it is refused with badArgument
	 */
	private boolean acceptsFrom(OaiPmhServer harvester, String from) throws Exception {
		try {
			harvester.listIdentifiers("oai_dc", from, null, null);
			return true;
		} catch (ErrorResponseException e) {
			if (ErrorResponseException.NO_RECORDS_MATCH.equals(e.getCode()))
				return true;
			if (ErrorResponseException.BAD_ARGUMENT.equals(e.getCode()))
				return false;
			throw e;
		}
	}

	@Override
	public String checkParams(SgParameters params) {
		return null;
	}

	/**
	 * There are no type-specific parameters to load, so this is left empty.
	 */
	@Override
	public void initByDb(int id, DbKit dbkit) throws SQLException {

	}

	/**
	 * There are no type-specific parameters to store, so this is left empty.
	 */
	@Override
	public void store(SgParameters params, DbKit dbkit) throws SQLException {

	}
}
