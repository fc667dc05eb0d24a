/*
 * Maps the fully qualified names of the rule and job model classes to database table names, filled
 * once in a static block. The base Rule and JobInfo classes map to "rules" and "jobs", and each
 * subtype maps to its own table. getTableNameByClass returns null for a class that is not
 * registered and for a null name, which lets the fallback chain in FieldsAndDetails simply miss.
 */
package gr.zaltelin.di.validator.constants;

import gr.zaltelin.di.validator.jobs.JobInfo;
import gr.zaltelin.di.validator.jobs.types.OAIContentJob;
import gr.zaltelin.di.validator.jobs.types.OAIUsageJob;
import gr.zaltelin.di.validator.rules.Rule;
import gr.zaltelin.di.validator.rules.types.CardinalityRule;
import gr.zaltelin.di.validator.rules.types.NotConfusedFieldsRule;
import gr.zaltelin.di.validator.rules.types.RegularExpressionRule;
import gr.zaltelin.di.validator.rules.types.RetrievableResourceRule;
import gr.zaltelin.di.validator.rules.types.VocabularyRule;

import java.util.HashMap;

/***********************************************************************************************************************************
 * This class mantains the names of the tables of the database by class name                                                        *
 ***********************************************************************************************************************************/

public class TableNames {
    /**
     * Keys come from Class.getName(), so callers must pass the full binary name such as
     * gr.zaltelin.di.validator.rules.types.CardinalityRule, not the simple name.
     */
    private static HashMap<String, String> names = new HashMap<String, String>();

    static {
        //Rule tables
        names.put(Rule.class.getName(), "rules");
        names.put(CardinalityRule.class.getName(), "cardinality_rule");
        names.put(NotConfusedFieldsRule.class.getName(), "notconfusedfields_rule");
        names.put(RegularExpressionRule.class.getName(), "regularexpression_rule");
        names.put(RetrievableResourceRule.class.getName(), "retrievableresource_rule");
        names.put(VocabularyRule.class.getName(), "vocabulary_rule");
        
        //Job tables
        names.put(JobInfo.class.getName(), "jobs");
        names.put(OAIContentJob.class.getName(), "oai_content_job");
        names.put(OAIUsageJob.class.getName(), "oai_usage_job");
    }

    public static String getTableNameByClass(String classname)
    {
        // For example, OAIContentJob's class name returns "oai_content_job", while an unknown name
        // returns null.
        return names.get(classname);
    }
}
