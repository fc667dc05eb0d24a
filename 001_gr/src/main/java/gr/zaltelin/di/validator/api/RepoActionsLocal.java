/*
 * Keeps harvesting repositories in a "repositories" table, where a non-null activationId marks a
 * repository as pending. addRepo inserts a base URL with a fresh UUID as its activation id and
 * returns that id. activateRepo clears the id, and only then does the URL show up in getBaseUrls
 * and count for repoExists. All database access goes through the injected DbKit, which must be set
 * before any query method is called.
 */
package gr.zaltelin.di.validator.api;

import eu.bratavex.domain.data.Repository;

import gr.zaltelin.di.validator.database.DbKit;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each method joins the caller's transaction or opens a serializable, read-only one, unless its
 * own annotation turns readOnly off.
 */
@Transactional (
		isolation=Isolation.SERIALIZABLE,
		readOnly=true, propagation=Propagation.REQUIRED )
public class RepoActionsLocal implements IRepoActions{

	private DbKit dbkit = null;

	
	@Transactional (readOnly=false)
	public void activateRepo(String activationId) throws Exception {
		
			// Clearing the id is what activates the row; an id that matches no row simply updates
			// nothing.
			dbkit.executeUpdate("update repositories set activationId=NULL where activationId='"+DbKit.prepareString(activationId)+"'");
	}
		
	@Transactional (readOnly=false, propagation=Propagation.REQUIRED)
	public String addRepo(Object repo) throws Exception {
		
		// The argument must be a String holding the base URL; any other type throws
		// ClassCastException here.
		String baseUrl = (String)repo;
		//generate activation id
		
		String activationId = UUID.randomUUID().toString();
		
		// The UUID stored as activationId keeps this repository out of getBaseUrls until
		// activateRepo is called with the returned value.
		dbkit.executeUpdate("insert into repositories (baseUrl, activationId) values " +
				"('"+DbKit.prepareString(baseUrl)+"', '"+activationId+"')");
		
		return activationId;
	}

	
	public void editRepo(Object old, Repository newRepo) {
		
	}

	
	public String[] getBaseUrls() throws Exception {
		List<String> repos = new ArrayList<String>();
		// Only activated rows, whose activationId was cleared, are listed.
		ResultSet rs = dbkit.executeQuery("select baseUrl from repositories where activationId is NULL");
		try {
			while (rs.next()==true){
				repos.add(rs.getString(1));
			}
		} finally {
			rs.close();
		}
		
		// An empty typed array lets toArray return a String[] sized to the list.
		String[] dummy = new String[0];
		
		return repos.toArray(dummy);
	}

	
	public Repository[] getRepos() {
		return null;
	}

	
	public Repository getRepo(String officialName) throws Exception {
		return null;
	}

	
	public Repository[] getRepos(String user) throws Exception {
		return null;
	}

	
	public boolean repoExists(String identifier) throws Exception {
		// Exact, case-sensitive match against activated URLs only, so a repository still pending
		// activation gives false.
		String[] repos = getBaseUrls();
		for (String baseUrl: repos){
			if (baseUrl.equals(identifier)){
				return true;
			}
		}
		return false;
	}

	
	public void deleteRepo(String officialName) throws Exception {
		
	}

	public DbKit getDbkit() {
		return dbkit;
	}

	public void setDbkit(DbKit dbkit) {
		this.dbkit = dbkit;
	}

}
