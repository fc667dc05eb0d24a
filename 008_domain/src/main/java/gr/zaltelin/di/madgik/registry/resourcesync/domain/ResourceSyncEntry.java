package gr.zaltelin.di.madgik.registry.resourcesync.domain;

public class ResourceSyncEntry {

    /** Name of the entry's root element: "sitemap" for a Sitemap, "url" for a URL. */
    protected String root;
}
