package gr.zaltelin.di.validator.rules.types;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.rules.Rule;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Passes unless a rights value marks embargoed access and no dates value carries an embargo end
 * date. Rights and dates are set directly, and nothing is read from or written to the database.
 */
public class EmbargoDateRule extends Rule {

	/** java generated serial id */
	private static final long serialVersionUID = 770275867973085409L;
	
	private String rights[];
	private String dates[];
	
	
	@Override
	public boolean apply() throws Exception {
		boolean foundRights = false;
		
		if (rights == null) {
			//no rights, no check
			return true;
		}
		
		//iterating in rights
		for (String right: rights) {
			// The match is exact after trimming, case included.
			if (right.trim().equals("info:eu-repo/semantics/embargoedAccess")) {
				foundRights = true;
			}
		}
		
		if (!foundRights) {
			//embargoed access not found, no check
			return true;
		}
		
		if (dates == null) {
			//embargoed access yet no dates exist
			return false;
		}
		
		boolean foundDate = false;
		// Only the shape yyyy-mm-dd is checked, digit by digit. Month "19" or day "39" still
		// match, and the date is not compared with any other date.
		Pattern pattern = Pattern.compile("info:eu-repo/date/embargoEnd/[0123456789]{4}-[01][0123456789]-[0123][0123456789]");
		
		//iterating in dates
		for (String date: dates) {
			Matcher matcher = pattern.matcher(date.trim());
			if (matcher.matches()) {
				foundDate = true;
				break;
			}
		}
		
		return foundDate;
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

	/**
	 * @return the rights
	 */
	public String[] getRights() {
		return rights;
	}

	/**
	 * @param rights the rights to set
	 */
	public void setRights(String[] rights) {
		this.rights = rights;
	}

	/**
	 * @return the dates
	 */
	public String[] getDates() {
		return dates;
	}

	/**
	 * @param dates the dates to set
	 */
	public void setDates(String[] dates) {
		this.dates = dates;
	}
	
	
}
