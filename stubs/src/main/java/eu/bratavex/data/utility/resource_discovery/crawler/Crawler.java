package eu.bratavex.data.utility.resource_discovery.crawler;

import java.util.Vector;

import net.matuschek.spider.WebRobot;

/**
 * Stand-in for the outside resource-discovery crawler: holds a web robot (its depth and download rules
 * set by the caller) and gives the links the robot reaches from a page.
 */
public class Crawler {

	private final WebRobot robot = new WebRobot();

	public WebRobot getCrawler() {
		return robot;
	}

	public Vector<String> getLinks(String url) {
		return robot.walk(url);
	}
}
