/*
 * A ResourceSyncEntry whose inherited root field is set to "url" whenever one is constructed.
 */
package gr.zaltelin.di.madgik.registry.resourcesync.domain;

public class URL extends ResourceSyncEntry {

    public URL() {
        this.root = "url";
    }
}
