/*
 * Keeps a screen's Box2D world together with the projection matrix last set for viewing it.
 */
package debug;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Holds a screen's Box2D world and the matrix it is seen through.
 */
public class DebugRenderer {

	public final World world;

	public Matrix4 projection;

	public DebugRenderer(final World world) {
		this.world = world;
	}

	/**
	 * Keeps the caller's matrix object itself, so later changes to that matrix show here too.
	 */
	public void setProjection(final Matrix4 projection) {
		this.projection = projection;
	}

}
