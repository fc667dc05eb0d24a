/*
 * Keeps repository records through an injected RepositoryStoredDAO: adding a base URL stores a
 * record with a fresh random activation id, and URL listing and existence checks read the stored
 * base URLs back. The class-level Spring @Transactional with REQUIRED makes each public method
 * join the caller's transaction or start one. The DAO must be set through setRepositoryStoredDao
 * before any method that touches data is called, since those all go through
 * getRepositoryStoredDao.
 */
package gr.zaltelin.di.validator.repos;

import eu.bratavex.domain.data.Repository;

import gr.zaltelin.di.validator.api.IRepoActions;
import gr.zaltelin.di.validator.dao.repositories.RepositoryStored;
import gr.zaltelin.di.validator.dao.repositories.RepositoryStoredDAO;

import java.util.List;
import java.util.UUID;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(propagation = Propagation.REQUIRED)
public class RepoActionsLocal implements IRepoActions {

    private RepositoryStoredDAO repositoryStoredDao;


    public RepoActionsLocal() {
    }

    @Override
    @Transactional
    public void activateRepo(String uuid) throws Exception {
        RepositoryStored newRepo = new RepositoryStored();
        newRepo.setActivationId(null);
        this.getRepositoryStoredDao().save(newRepo);

    }

    @Override
    @Transactional(propagation = Propagation.REQUIRED)
    public String addRepo(Object repo) throws Exception {
        // The argument must be a String base URL; any other type fails here with
        // ClassCastException before anything is saved.
        String baseUrl = (String) repo;
        String uuid = UUID.randomUUID().toString();
        RepositoryStored newRepo = new RepositoryStored();
        newRepo.setActivationId(uuid);
        newRepo.setBaseUrl(baseUrl);
        this.getRepositoryStoredDao().save(newRepo);
        // The generated UUID is the only handle the caller gets to the new record's activation id.
        return uuid;
    }

    @Override
    public void editRepo(Object old, Repository newRepo) {

    }

    @Override
    public String[] getBaseUrls() throws Exception {
        List<String> repos = this.getRepositoryStoredDao().getBaseUrls();
        // Passing an empty array lets toArray allocate a String array sized to the list.
        String[] dummy = {};
        return repos.toArray(dummy);
    }

    @Override
    public Repository[] getRepos() {
        return null;
    }

    @Override
    public Repository getRepo(String identifier) throws Exception {
        return null;
    }

    @Override
    public Repository[] getRepos(String identifier) throws Exception {
        return null;
    }

    @Override
    public boolean repoExists(String baseUrl) throws Exception {
        // Reloads every base URL through the DAO on each call and compares with case-sensitive
        // equals, so the cost grows linearly with the stored records.
        for (String url : this.getBaseUrls()) {
            if (url.equals(baseUrl)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void deleteRepo(String identifier) throws Exception {
        
    }

    public RepositoryStoredDAO getRepositoryStoredDao() {
        return repositoryStoredDao;
    }

    public void setRepositoryStoredDao(RepositoryStoredDAO repositoryStoredDao) {
        this.repositoryStoredDao = repositoryStoredDao;
    }
}
