/*
 * Loads a classpath text file into a map from lower-cased table name to a list of FieldDetails,
 * once, during class initialisation. The file is read as blocks: a table-name line, then "field
 * flag" lines up to a blank line or the end of the file, with each flag parsed as a boolean.
 * getFieldsAndDetails first looks the name up directly. If that fails, it treats the name as a job
 * type and then as a rule type, mapping the type to a class and the class to a table name through
 * JobTypes, RuleTypes and TableNames.
 */
package gr.zaltelin.di.validator.constants;

import gr.zaltelin.di.validator.constants.fielddetails.FieldDetails;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/***********************************************************************************************************************************
 * This class mantains a map of field names and their informative details                                                           *
 ***********************************************************************************************************************************/

public class FieldsAndDetails
{
    private static Map<String, List<FieldDetails>> map;
    private static Logger logger = Logger.getLogger(FieldsAndDetails.class);


    static {
        map = new HashMap<String, List<FieldDetails>>();
        BufferedReader br = new BufferedReader(new InputStreamReader(FieldsAndDetails.class.getResourceAsStream("/gr/zaltelin/di/validator/constants/fieldDetails.txt")));
        try{
            String line;
            logger.debug("Map contents: ");
            // Each outer pass reads one table-name line, and the inner loop then consumes that
            // table's field lines and the blank line after them.
            while ((line=br.readLine())!=null ) {
                List<FieldDetails> lfd = new ArrayList<FieldDetails> ();
                String tableName=line.trim();
                while (((line=br.readLine())!=null) && !line.trim().equals("")) {
                    // The line is split on single spaces, so "status true" gives ["status",
                    // "true"]; a line with only one token throws at args[1], which stops loading
                    // and drops the table in progress.
                    String args[] = line.split(" ");
                    FieldDetails details = new FieldDetails();
                    details.setTableName(tableName);
                    details.setFieldName(args[0].trim());
                    // parseBoolean returns true only for "true", so any other word reads as false.
                    details.setForDet(Boolean.parseBoolean(args[1].trim().toLowerCase()));
                    lfd.add(details);
                }
                logger.debug(tableName + " " + lfd + "\n");
                // Keys are stored in lower case, which is why lookups lower-case the name first.
                map.put(tableName.toLowerCase(),lfd);
            }
        }
        catch(Exception e)
        {
            // The error is only logged, so the class still loads, holding only the tables read
            // before the failure.
            logger.error("Error in FieldsAndDetails",e);
        }
        finally
        {
            try {
                br.close();
            } catch (Exception e) {
                logger.error("Error in FieldsAndDetails",e);
            }
        }
    }

    public static List<FieldDetails> getFieldsAndDetails (String tablename) {
        if (tablename != null) {
            tablename=tablename.toLowerCase();
            List<FieldDetails> ret= map.get(tablename);
            if (ret==null) {
                // This fallback handles a type name: the type is mapped to a class name, then to
                // that class's table, and that table is looked up.
                ret = map.get(TableNames.getTableNameByClass(JobTypes.getClassOfType(tablename)));
                if (ret == null) {
                    ret = map.get(TableNames.getTableNameByClass(RuleTypes.getClassOfType(tablename)));
                }
            }
            // Null is returned when none of the three lookups finds a match.
            return ret;
        }
        return null;
    }

}
