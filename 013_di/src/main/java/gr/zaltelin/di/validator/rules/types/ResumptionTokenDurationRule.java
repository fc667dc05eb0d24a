package gr.zaltelin.di.validator.rules.types;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.rules.Rule;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.log4j.Logger;

import se.kb.oai.pmh.ErrorResponseException;
import se.kb.oai.pmh.IdentifiersList;
import se.kb.oai.pmh.OaiPmhServer;
import se.kb.oai.pmh.ResumptionToken;

/**
 * Usage rule: the resumption tokens of the repository last long enough for a harvester to go on
 * with a list. Its object is the base URL of the repository. The rule reads the first
 * ListIdentifiers answer; it passes when the list comes whole (no token), and otherwise when the
 * token's expiration date, if given, lies at least MIN_DURATION after the answer's response date
 * and the repository accepts the token for the next part of the list.
 */
public class ResumptionTokenDurationRule extends Rule {

	private static final long serialVersionUID = 4411802718463052093L;

	/** the shortest lifetime accepted for a resumption token: one day */
	static final long MIN_DURATION = 24L * 60 * 60 * 1000;

	private static Logger logger = Logger.getLogger(ResumptionTokenDurationRule.class);

	@Override
	public boolean apply() throws Exception {
		String baseUrl = getObjects().get(0);
		logger.debug("checking the resumption token duration of " + baseUrl);
		OaiPmhServer harvester = new OaiPmhServer(baseUrl);

		IdentifiersList list;
		try {
			list = harvester.listIdentifiers("oai_dc");
		} catch (ErrorResponseException e) {
			// a repository without records gives no token to check
			return ErrorResponseException.NO_RECORDS_MATCH.equals(e.getCode());
		}
		ResumptionToken token = list.getResumptionToken();
		if (token == null || token.getId() == null || token.getId().trim().isEmpty())
			return true;

		String expiration = token.getExpirationDate();
		if (expiration != null && !expiration.trim().isEmpty()) {
			long duration = parseUtc(expiration).getTime() - parseUtc(list.getResponseDate()).getTime();
			if (duration < MIN_DURATION)
				return false;
		}

		try {
			harvester.listIdentifiers(token);
		} catch (ErrorResponseException e) {
			if (ErrorResponseException.BAD_RESUMPTION_TOKEN.equals(e.getCode()))
				return false;
			throw e;
		}
		return true;
	}

	/**
	 * Parses an OAI-PMH UTC date, at seconds or at day granularity.
	 */
	private static Date parseUtc(String date) throws ParseException {
		String pattern = date.trim().length() > 10 ? "yyyy-MM-dd'T'HH:mm:ss'Z'" : "yyyy-MM-dd";
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.parse(date.trim());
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
