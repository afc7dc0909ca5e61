package app.cache;

import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;

/**
 * Maps keys of type T to disposable resources. Subclasses decide how dispose releases the entries.
 */
public abstract class ResourceCache<T, K extends Disposable> implements Disposable {

	public final HashMap<T, K> entries;

	public ResourceCache() {
		entries = new HashMap<T, K>(10);
	}

}
