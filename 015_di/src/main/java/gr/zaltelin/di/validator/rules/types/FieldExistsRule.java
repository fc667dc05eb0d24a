/*
 * Fails an empty object list outright; otherwise counts the objects that are not blank once
 * trimmed, so whitespace-only strings count as missing, and hands that count to isSuccessful for
 * the verdict. checkParams accepts only parameter sets that carry provider information, and the
 * rule keeps no database state.
 */
package gr.zaltelin.di.validator.rules.types;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.rules.Rule;

import java.sql.SQLException;
import java.util.List;

/**
 * Provider information rule
 */
public class FieldExistsRule extends Rule {

	private static final long serialVersionUID = -7647771490903438258L;

	@Override
	public void initByDb(int id, DbKit dbkit) throws SQLException {

	}

	@Override
	public void store(SgParameters params, DbKit dbkit) {

	}

	@Override
	public String checkParams(SgParameters params) {
		// A null return means the parameters are accepted; otherwise the message key names the
		// error.
		return params.getParamByName(FieldNames.RULE_PROVIDER_INFORMATION) == null ? "rules.provider_information.error.message1"
				: null;
	}

	@Override
	public boolean apply() throws Exception {
		List<String> objs = getObjects();

		int timesExists = 0;
		// With no objects the rule fails before isSuccessful is consulted.
		if (objs.isEmpty())
			return false;
		for (int i = 0; i < objs.size(); i++) {
			if (!objs.get(i).trim().equals(""))
				timesExists++;
		}
		return isSuccessful(timesExists);
	}

}
