package gr.zaltelin.di.validator.jobs.echacher;

import java.io.Serializable;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;

/**
 * A cache of values by key kept in a named Ehcache cache. JobInfo holds one for the tasks of a
 * job; since job information is serialized to the nodes, only the cache name travels and the cache
 * manager is looked up again there.
 */
public class EhcacheWrapper<K, V> implements CacheWrapper<K, V>, Serializable {

	private static final long serialVersionUID = 5217384516387293461L;

	private final String cacheName;

	private transient CacheManager cacheManager;

	/**
	 * @param cacheName name of the cache; it is created in the manager if it does not exist
	 * @param cacheManager the manager that holds the cache
	 */
	public EhcacheWrapper(String cacheName, CacheManager cacheManager) {
		this.cacheName = cacheName;
		this.cacheManager = cacheManager;
		if (!cacheManager.cacheExists(cacheName))
			cacheManager.addCache(cacheName);
	}

	@Override
	public void put(K key, V value) {
		getCache().put(new Element(key, value));
	}

	@Override
	@SuppressWarnings("unchecked")
	public V get(K key) {
		Element element = getCache().get(key);
		return element == null ? null : (V) element.getObjectValue();
	}

	private Ehcache getCache() {
		if (cacheManager == null)
			cacheManager = CacheManager.getInstance();
		if (!cacheManager.cacheExists(cacheName))
			cacheManager.addCache(cacheName);
		return cacheManager.getEhcache(cacheName);
	}
}
