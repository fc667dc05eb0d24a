/*
 * Holds the column names used for task, rule and job records and their detail rows, as static
 * string fields that other validator code reads instead of spelling the names inline. Several
 * constants share the same text, such as "id" for task, rule and job ids, so a value alone does
 * not tell which table it belongs to. The fields are static but not final, so callers read them at
 * run time rather than having them inlined as compile-time constants.
 */
package gr.zaltelin.di.validator.constants;

/***********************************************************************************************************************************
 * This class contains the names of the fields for all the tables used by the corresponding validator classes                      *
 ***********************************************************************************************************************************/

public class FieldNames
{
    //Task table
    public static String TASK_ID = "id";
    /**
     * Together with the columns below, these describe one task's outcome and its start and end
     * times.
     */
    public static String TASK_STATUS = "status";
    public static String TASK_SUCCESS = "success";
    public static String TASK_STARTED = "started";
    public static String TASK_ENDED = "ended";
    public static String TASK_ERRORINFORMATION = "error_information";
    
    /**
     * Task columns that link a task to the job and rule it ran under and to the record identifier
     * it checked.
     */
    public static String TASK_JOBID    = "job_id";
    public static String TASK_RULEID   = "rule_id";
    public static String TASK_RECORDIDENTIFIER = "record_identifier";
    
    //Rule table
    public static String RULE_ID = "id";
    /**
     * The rule columns below are shared by every rule kind; the type-specific values live in
     * detail rows keyed by Rules_id.
     */
    public static String RULE_NAME = "name";
    public static String RULE_DESCRIPTION = "description";
    public static String RULE_TYPE = "type";
    public static String RULE_MANDATORY   = "mandatory";
    public static String RULE_SUCCESS = "success";
    public static String RULE_WEIGHT = "weight";
    public static String RULE_PROVIDER_INFORMATION = "provider_information";
    public static String RULE_VISIBLE = "visible";
    public static String RULE_JOBTYPE = "job_type";
    
    //Rules_details table fields
    public static String RULE_RULESFK = "Rules_id";
    
    /**
     * Detail columns for particular rule kinds, grouped by prefix: cardinality rules use less_than
     * and greater_than, and not-confused-fields rules use field1 and field2.
     */
    public static String RULE_VOCABULARY_WORDS = "words";
    public static String RULE_CARDINALITY_LESSTHAN = "less_than";
    public static String RULE_CARDINALITY_GREATERTHAN = "greater_than";
    public static String RULE_REGULAREXPRESSION_REGEXPR = "regular_expression";
    public static String RULE_NOTCONNFUSEDFIELDS_FIELD1 = "field1";
    public static String RULE_NOTCONNFUSEDFIELDS_FIELD2 = "field2";
    public static String RULE_RETRIEVERESOURCE_MAXDEPTH = "max_depth";
    public static String RULE_RETRIEVERESOURCE_MIMETYPES = "mime_types";
    
    //Job table
    public static String JOB_GENERAL_ID = "id";
    /**
     * The job columns below are common to all job kinds; kind-specific values go in detail rows
     * keyed by Jobs_id.
     */
    public static String JOB_GENERAL_TYPE = "type";
    public static String JOB_GENERAL_STARTED = "started";
    public static String JOB_GENERAL_ENDED = "ended";
    public static String JOB_GENERAL_SCORE = "score";
    public static String JOB_GENERAL_STATUS = "status";
    public static String JOB_GENERAL_ERRORINFORMATION = "error_information";
    /**
     * APIStandalone fills this key from the services.validator.standalone.user property when it
     * submits a job.
     */
    public static String JOB_GENERAL_USER = "user";
    public static String JOB_GENERAL_EXTERNALID = "external_id";
    public static String JOB_GENERAL_RULESET = "rule_set";
    public static String JOB_GENERAL_PROGRESS = "progress";
    
    //Jobs_details table fields
    public static String JOB_JOBSSFK = "Jobs_id";
    /**
     * Detail keys for OAI content jobs; APIStandalone passes base_url, random and records through
     * SgParameters.
     */
    public static String JOB_OAICONTENT_BASEURL = "base_url";
    public static String JOB_OAICONTENT_RECORDS = "records";
    public static String JOB_OAICONTENT_REPOSITORYNAME = "repository_name";
    public static String JOB_OAICONTENT_RANDOM = "random";
    public static String JOB_OAICONTENT_SET = "repository_set";
    
    /**
     * Has the same text as JOB_OAICONTENT_BASEURL, so a lookup by "base_url" matches both job
     * kinds.
     */
    public static String JOB_OAIUSAGE_BASEURL = "base_url";
}
