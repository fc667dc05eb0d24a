/*
 * A ResourceSyncEntry whose inherited root field is set to "sitemap" whenever one is constructed.
 */
package gr.zaltelin.di.madgik.registry.resourcesync.domain;

public class Sitemap extends ResourceSyncEntry {

    public Sitemap() {
        this.root = "sitemap";
    }
}
