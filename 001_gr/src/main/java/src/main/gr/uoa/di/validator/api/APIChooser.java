/*
 * Keeps one repository-actions object and one user-actions object in public static fields, so any
 * code in the process reads and replaces the same shared pair without needing an instance.
 */
package src.main.gr.uoa.di.validator.api;

import gr.zaltelin.di.validator.api.IRepoActions;
import gr.zaltelin.di.validator.api.IUserActions;

public class APIChooser {
	/**
	 * Static and mutable: an assignment here is seen process-wide, and the field stays null until
	 * something assigns it.
	 */
	public static IRepoActions repoAPI;
	/**
	 * Shared the same way as repoAPI; it reads null until assigned.
	 */
	public static IUserActions userAPI;

	public APIChooser() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"gr.zaltelin.di.validator.api\" does not match the expected package \"src.main.gr.uoa.di.validator.api\"\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import gr cannot be resolved\n\tThe import gr cannot be resolved\n\tThe import gr cannot be resolved\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tConstants cannot be resolved\n\tUserActionsLocal cannot be resolved to a type\n\tConstants cannot be resolved\n\tApplicationContext cannot be resolved to a type\n\tClassPathXmlApplicationContext cannot be resolved to a type\n\tRepoActionsIS cannot be resolved to a type\n\tRepoActionsIS cannot be resolved to a type\n\tUserActionsIS cannot be resolved to a type\n\tUserActionsIS cannot be resolved to a type\n");
	}

}
