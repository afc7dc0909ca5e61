package app.cache;

import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;

/**
 * Maps keys of type K to disposable resources. Subclasses decide how dispose releases the entries.
 */
public abstract class ResourceCache<K, V extends Disposable> implements Disposable {

	public final HashMap<K, V> entries;

	public ResourceCache() {
		entries = new HashMap<K, V>(10);
	}

}
