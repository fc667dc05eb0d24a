package gr.zaltelin.di.driver.app;

/**
 * Stand-in for the outside service host's base class of a published service. The host's start-up hook
 * init() has nothing to start here.
 */
public class DriverServiceImpl {

	public void init() {
	}
}
