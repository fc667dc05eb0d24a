/*
 * Loads the isnocrit repository context, adds a repository through the repoAPI bean, activates it
 * with the id addRepo returned, then reads it back by official name and checks its VERIFIED extra
 * field.
 */
package gr.zaltelin.di.validator.api.is;

import static org.junit.Assert.assertEquals;

import eu.bratavex.domain.data.Repository;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Repository mode isnocrit as springContext-validator-repo-isnocrit.xml wires it: RepoActionsISnoCrit over
 * the in-process registry and lookups of stubs/.
 */
public class RepoActionsISnoCritTest {

	@Test
	public void activationIdVerifiesTheAddedRepository() throws Exception {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(
				"classpath:/gr/zaltelin/di/validator/api/springContext-validator-repo-isnocrit.xml");
		try {
			RepoActionsISnoCrit repoAPI = (RepoActionsISnoCrit) context.getBean("repoAPI");
			Repository repository = new Repository();
			repository.setOfficialName("Test repository");
			// addRepo's return value is the activation id that activateRepo takes.
			String activationId = repoAPI.addRepo(repository);

			repoAPI.activateRepo(activationId);
			assertEquals("YES", repoAPI.getRepo("Test repository").getExtraFields().get("VERIFIED"));
		} finally {
			// Closed in finally, so the context shuts down even when the assertion fails.
			context.close();
		}
	}
}
