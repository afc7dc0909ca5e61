package app.util;

/**
 * The platform the game runs on. AndroidServices implements it; callers cast to reach its members.
 */
public interface Platform {
}
