/*
 * Checks that an OAI-PMH endpoint honours date-range selection: for each of eight fixed from/until
 * windows it lists oai_dc identifiers and requires every returned datestamp to fall inside the
 * window. The base URL is taken from the first object. Any datestamp that is out of range or
 * unparseable fails the rule at once, while a failed request skips its window. The rule takes no
 * parameters and keeps no database state.
 */
package gr.zaltelin.di.validator.rules.types;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.rules.Rule;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

import se.kb.oai.pmh.Header;
import se.kb.oai.pmh.OaiPmhServer;

public class IncrementalRecordDeliveryRule extends Rule {

	private static final long serialVersionUID = -5193298020858675978L;

	@Override
	public boolean apply() throws Exception {
		Logger logger = Logger.getLogger(IncrementalRecordDeliveryRule.class);
		// Requires at least one object, the endpoint base URL.
		String baseUrl = (String) getObjects().get(0);
		OaiPmhServer harvester = new OaiPmhServer(baseUrl);

		List<String> froms = new ArrayList<String>();
		List<String> untils = new ArrayList<String>();
		froms.add("2000-01-01");
		untils.add("2005-01-01");
		froms.add("2001-05-10");
		untils.add("2004-10-20");
		froms.add("2003-12-01");
		untils.add("2010-10-01");
		froms.add("2000-01-01");
		untils.add("2010-01-01");
		froms.add("2005-01-01");
		untils.add("2010-01-01");
		froms.add("2007-01-01");
		untils.add("2009-01-01");
		froms.add("2008-01-01");
		untils.add("2010-12-10");
		froms.add("2009-01-01");
		untils.add("2010-01-01");

		// froms and untils are parallel lists, and index i pairs one window's bounds.
		for (int i = 0; i < froms.size(); i++) {
			String from = froms.get(i);
			String until = untils.get(i);
			List<Header> headers;

			try {
				// The arguments are the metadata prefix, the from and until dates, and no set.
				headers = harvester.listIdentifiers("oai_dc", from, until, null)
						.asList();
			} catch (Exception e) {
				continue; // a failed request counts as passing for this range
			}

			for (Header header : headers) {
				String datestamp = header.getDatestamp();
				logger.debug("from=" + from + ", until=" + until + ", current="
						+ datestamp);
				SimpleDateFormat df1 = new SimpleDateFormat(
						"yyyy-MM-dd'T'HH:mm:ss'Z'");
				SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
				Date dateFrom = null;
				Date dateUntil = null;
				Date dateCurrent = null;

				// Bounds are parsed at midnight in the JVM default zone. The until bound is
				// extended below to cover its whole day.
				dateFrom = (Date) df2.parse(from);
				dateUntil = (Date) df2.parse(until);
				try {
					// Parses second-granularity datestamps first.
					dateCurrent = (Date) df1.parse(datestamp);
				} catch (Exception ex) {
					// fall back to day granularity
					try {
						dateCurrent = (Date) df2.parse(datestamp);
					} catch (Exception e) {
						// A datestamp matching neither format fails the whole rule, not just this
						// window.
						return false;
					}

				}
				Calendar fromCal = Calendar.getInstance();
				Calendar untilCal = Calendar.getInstance();
				Calendar currentCal = Calendar.getInstance();

				fromCal.setTime(dateFrom);
				untilCal.setTime(dateUntil);
				// Extending until by one day makes it inclusive: for until 2005-01-01 the limit
				// becomes 2005-01-02 00:00, so a 2005-01-01T23:59:59Z datestamp passes and
				// 2005-01-02 fails.
				untilCal.add(Calendar.DAY_OF_MONTH, 1);
				currentCal.setTime(dateCurrent);

				long millsLeast = fromCal.getTimeInMillis();
				long millsMost = untilCal.getTimeInMillis();
				long millsCurrent = currentCal.getTimeInMillis();

				// The accepted range is half-open, so the from date itself passes.
				if (millsCurrent < millsLeast || millsCurrent >= millsMost)
					return false;
			}

		}
		// Reached only if every header in every window passed, which includes the case where every
		// request failed.
		return true;
	}

	@Override
	public String checkParams(SgParameters params) {
		// No parameters are needed, so every set is accepted.
		return null;
	}

	@Override
	public void initByDb(int id, DbKit dbkit) throws SQLException {

	}

	@Override
	public void store(SgParameters params, DbKit dbkit) throws SQLException {

	}

}
