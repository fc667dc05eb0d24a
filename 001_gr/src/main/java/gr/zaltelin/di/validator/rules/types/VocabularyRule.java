/*
 * Checks object values against a word list, matching whole values without regard to case. The list
 * is kept as one newline-separated text column. store writes the raw parameter under the id of the
 * last insert, and initByDb splits and trims it into words, which apply needs. apply counts the
 * values that equal some word and passes that count to isSuccessful.
 */
package gr.zaltelin.di.validator.rules.types;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.constants.TableNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.rules.Rule;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class VocabularyRule extends Rule {

	private static final long serialVersionUID = -9059393708766001894L;
	private String[] words;
	
	public String[] getWords() {
		return words;
	}
	public void setWords(String[] words) {
		this.words = words;
	}
	
	@Override
	@Transactional(propagation = Propagation.REQUIRED, readOnly = true)
	public void initByDb(int id, DbKit dbkit) throws SQLException {
		
		String table = TableNames.getTableNameByClass(VocabularyRule.class.getName());
		ResultSet rs = dbkit.executeQuery("select * from " + table + " where Rules_id=" + id);
		rs.next();
		// Split on newlines, then trimmed, so a trailing \r from Windows line ends and stray
		// spaces are dropped; e.g. "open\r\n closed" gives [open, closed].
		this.words = rs.getString(FieldNames.RULE_VOCABULARY_WORDS).split("\n");
		for (int i = 0; i < this.words.length; i++) {
			this.words[i] = this.words[i].trim();
		}
	}
	@Override
	public String checkParams(SgParameters params) {
		// Only presence is checked; an empty string is accepted.
		if (params.getParamByName(FieldNames.RULE_VOCABULARY_WORDS) == null)
			return "Vocabulary_Rule.words.error.message1";
		return null;
	}
	@Override
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public void store(SgParameters params, DbKit dbkit) throws SQLException {
		
		Logger log = Logger.getLogger(VocabularyRule.class);
		log.debug("Storing");
		String table = TableNames.getTableNameByClass(VocabularyRule.class.getName());
		log.debug(table);
		// The id of the last insert on this connection is used, so the parent rule row is expected
		// to be inserted first.
		ResultSet rs = dbkit.executeQuery("select last_insert_id()");
		rs.next();
		int id = rs.getInt(1); 
		dbkit.executeUpdate("insert into " + table + " (" +
				"Rules_id, " + FieldNames.RULE_VOCABULARY_WORDS + ") " +
				"values (" + id + ", " + "'" + DbKit.prepareString(params.getParamByName(FieldNames.RULE_VOCABULARY_WORDS)) + "')");
		log.debug("Storing successful");
	}
	@Override
	public boolean apply() throws Exception {
		int timesSuccessful = 0;
		for (String val : this.getObjects()) {
			for (String word : this.words) {
				// Both sides are lowercased, but values are not trimmed, so " Open" does not match
				// "open". The break makes each value count at most once.
				if (val.toLowerCase().equals(word.toLowerCase())) {
					timesSuccessful++;
					break;
				}
			}
		}
		return isSuccessful(timesSuccessful);
	}
}
