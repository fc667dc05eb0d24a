/*
 * Checks whether the pages at each object URL link to resources of allowed MIME types. The crawl
 * depth and MIME list come from this rule's table row via initByDb, are checked as request
 * parameters by checkParams, and are written by store. apply reads those two fields, so initByDb
 * or the setters must run before it. apply crawls each reachable URL, counts the URLs where at
 * least one link has an allowed type, and passes that count to isSuccessful.
 */
package gr.zaltelin.di.validator.rules.types;

import eu.bratavex.data.utility.resource_discovery.crawler.Crawler;
import eu.bratavex.data.utility.resource_discovery.url_filter.UrlFilter;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.constants.TableNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.rules.Rule;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.matuschek.http.DownloadRuleSet;
import net.matuschek.spider.WebRobot;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class RetrievableResourceRule extends Rule {

	private static final long serialVersionUID = 7171897471157775958L;
	/**
	 * Crawl depth handed to the robot, parsed from an integer column or parameter.
	 */
	private int maxDepth;
	/**
	 * Trimmed type strings such as text/xml, compared by exact string equality with the type
	 * derived from each crawled link.
	 */
	private List<String> mimeTypes;
	
	public int getMaxDepth() {
		return maxDepth;
	}
	public void setMaxDepth(int maxDepth) {
		this.maxDepth = maxDepth;
	}
	public List<String> getMimeTypes() {
		return mimeTypes;
	}
	public void setMimeTypes(List<String> mimeTypes) {
		this.mimeTypes = mimeTypes;
	}
	
	@Override
	@Transactional(propagation = Propagation.REQUIRED, readOnly = true)
	public void initByDb(int id, DbKit dbkit) throws SQLException {

		String table = TableNames.getTableNameByClass(RetrievableResourceRule.class.getName());
		// Only the first row for this rule id is read.
		ResultSet rs = dbkit.executeQuery("select * from " + table + " where Rules_id=" + id);
		rs.next();
		this.maxDepth = Integer.parseInt(rs.getString(FieldNames.RULE_RETRIEVERESOURCE_MAXDEPTH));
		this.mimeTypes = new ArrayList<String>();
		// The column holds one comma-separated string; e.g. "text/xml, application/pdf" becomes
		// [text/xml, application/pdf] after trimming.
		String[] mimes = rs.getString(FieldNames.RULE_RETRIEVERESOURCE_MIMETYPES).split(",");
		for (String type : mimes)
			this.mimeTypes.add(type.trim());
	}
	@Override
	public String checkParams(SgParameters params) {
		
		// A missing parameter also fails here, because parseInt(null) throws
		// NumberFormatException.
		String smax = params.getParamByName(FieldNames.RULE_RETRIEVERESOURCE_MAXDEPTH);
		try { 
			Integer.parseInt(smax); 
		} catch (Exception e) { 
			return "RetrievableResource_Rule.max_depth.error.message1"; 
		}
		String smimes = params.getParamByName(FieldNames.RULE_RETRIEVERESOURCE_MIMETYPES);
		if (smimes == null)
			return "RetrievableResource_Rule.mime_types.error.message1";
		String[] mimeTypes = smimes.split(",");		
		// Each entry must be lowercase letters, a slash, then lowercase letters; "application/pdf"
		// passes, while "application/vnd.ms-excel" or "Text/HTML" are rejected because dots,
		// dashes, digits and capitals are outside [a-z].
		Pattern pattern = Pattern.compile("[a-z]+/[a-z]+");
		Matcher matcher;
		for (String mimeType : mimeTypes) {
			matcher = pattern.matcher(mimeType.trim());
			if (!matcher.matches())
				return "RetrievableResource_Rule.mime_types.error.message1";
		}
		// null means the parameters are acceptable; any other return is an error message key.
		return null;
	}
	@Override
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public void store(SgParameters params, DbKit dbkit) throws SQLException {

		Logger log = Logger.getLogger(RetrievableResourceRule.class);
		log.debug("Storing");
		String table = TableNames.getTableNameByClass(RetrievableResourceRule.class.getName());
		log.debug(table);
		// The new row takes the id of the last insert on this connection, so the parent rule row
		// is expected to be inserted just before this call.
		ResultSet rs = dbkit.executeQuery("select last_insert_id()");
		rs.next();
		int id = rs.getInt(1); 
		// The depth is parsed again so only an integer goes into the statement; the MIME list is
		// stored as the raw comma-separated text after DbKit.prepareString.
		dbkit.executeUpdate("insert into " + table + " (" +
				"Rules_id, " + FieldNames.RULE_RETRIEVERESOURCE_MAXDEPTH + ", " + FieldNames.RULE_RETRIEVERESOURCE_MIMETYPES + ") " +
				"values (" + id + ", " + Integer.parseInt(params.getParamByName(FieldNames.RULE_RETRIEVERESOURCE_MAXDEPTH)) + ", '" + 
						DbKit.prepareString(params.getParamByName(FieldNames.RULE_RETRIEVERESOURCE_MIMETYPES)) + "')");
		log.debug("Storing successful");
	}
	
	@Override
	public boolean apply() throws Exception {
		
		Crawler crawler = new Crawler();
		WebRobot robot = crawler.getCrawler();
		
		robot.setMaxDepth(maxDepth);
		// Rules are added for HTML and for each configured type with the flag true, then a
		// wildcard catch-all with false; sizes run from 1 byte to 1024*1024*100 = 104857600 bytes.
		DownloadRuleSet rules = new DownloadRuleSet();
		int minSize = 1;
		int maxSize = 1024 * 1024 * 100;
		
		rules.addRule("text", "html", minSize, maxSize, true);
		for (String mimeType : mimeTypes) {
			String[] parts = mimeType.split("/");
			// An entry with no slash aborts the whole rule with an IOException before any URL is
			// crawled.
			if (parts.length < 2)
				throw new IOException();
			rules.addRule(parts[0], parts[1], minSize, maxSize, true);
		}
		rules.addRule("*", "*", minSize, maxSize, false);
		robot.setDownloadRuleSet(rules);
		
		int numOfSuc = 0;
		// Objects that fail the isURL probe are skipped and never counted.
		for (String url : this.getObjects()) {
			if (!isURL(url))
				continue;
			System.out.println("Looking for resources in " + url);
			// The inner loop stops at the first matching link, so each URL adds at most one; e.g.
			// three URLs, two of which link to a PDF, give 2.
			Vector<String> links = crawler.getLinks(url);
			for (String link : links) {
				if (mimeTypes.contains(UrlFilter.getMimeType(link))) {
					numOfSuc++;
					System.out.println("Resource found in " + link);
					break;
				}
			}
		}
		return isSuccessful(numOfSuc);
	}		
	
	/**
	 * Returns true when the string parses as a URL and a connection object opens; for HTTP it also
	 * connects and reads up to 128 bytes. Any exception, such as bad syntax, a refused connection
	 * or an error status on getInputStream, gives false. Non-HTTP connections are not opened
	 * further.
	 */
	private boolean isURL(String val) {
		URLConnection connection = null;
		HttpURLConnection httpConnection = null;
	    try {
	        // get URL connection
	        URL url = new URL(val);  
	    	connection = url.openConnection();
	        if (connection instanceof HttpURLConnection) {
	        
	        	httpConnection = (HttpURLConnection) connection;
	            // try to connect and retrieve a byte
	            httpConnection.connect();  
	            InputStream is = httpConnection.getInputStream();
	            byte[] buffer = new byte[128];     
	            int numberOfBytes = is.read(buffer);
	            if (numberOfBytes != -1) is.close();
	        }
	    } catch (Exception e) {
	        return false;
	    } finally {
	        // Runs on every path, including after a failed read.
	        if (httpConnection != null) httpConnection.disconnect();          
	    }
	    return true;
	}
}
