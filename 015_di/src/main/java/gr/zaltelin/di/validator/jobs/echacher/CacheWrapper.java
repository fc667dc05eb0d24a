package gr.zaltelin.di.validator.jobs.echacher;

public interface CacheWrapper<K, V> {

	/**
	 * adds a value to the cache given a key to retrieve it
	 * @param key
	 * @param value
	 */
	void put(K key, V value);
	
	/**
	 * retrieves a value from the cache given a key
	 * @param key
	 * @return
	 */
	V get(K key);
}
