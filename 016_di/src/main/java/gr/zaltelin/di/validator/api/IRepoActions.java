package gr.zaltelin.di.validator.api;

import eu.bratavex.domain.data.Repository;

/**
 * The activation id returned by addRepo is the key that activateRepo, getRepo, repoExists and
 * deleteRepo take, while editRepo takes an untyped change key. Registration info is passed as
 * Object, so its shape is left to each implementation. Every method declares a plain Exception, so
 * callers must handle any failure type.
 */
public interface IRepoActions {

    /**
     * Adds the repo to the set of repositories that can be used for validations
     *
     * @param registInfo
     * @return the activationID of the newly added repo, if successful. Otherwise it throws an exception
     */
    public String addRepo(Object registInfo) throws Exception;

    /**
     * Explicitly activates the repo (sets it as active) so that it can be validated
     *
     * @param activationId
     * @throws Exception
     */
    public void activateRepo(String activationId) throws Exception;

    /**
     * Gets the baseUrls of all the active repositories
     *
     * @return
     * @throws Exception
     */
    public String[] getBaseUrls() throws Exception;

    /**
     * Gets all the repositories
     *
     * @return
     * @throws Exception
     */
    public Repository[] getRepos() throws Exception;

    /**
     * Gets the active repositories and is more lightweight than getRepos.
     *
     * @return
     * @throws Exception
     */
    public Repository[] getRepos(String user) throws Exception;

    /**
     * Gets information about a repo using its activation id
     *
     * @param id
     * @return
     * @throws Exception
     */
    public Repository getRepo(String id) throws Exception;

    /**
     * Changes information about a repository in the database
     *
     * @param changeKey
     * @param repoToUpdate
     * @throws Exception
     */
    public void editRepo(Object changeKey, Repository repoToUpdate) throws Exception;

    /**
     * Checks if repository with particular activation id exists in the database
     *
     * @param activationId
     * @return true if the activation id refers to an existing repository, false else
     * @throws Exception
     */
    public boolean repoExists(String activationId) throws Exception;

    /**
     * Deletes the repository with id that matches the activation id
     *
     * @param activationId
     * @throws Exception
     */
    public void deleteRepo(String activationId) throws Exception;

}
