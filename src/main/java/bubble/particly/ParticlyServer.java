/*
 * Non-client entry point whose initializer does no work.
 */
package bubble.particly;

import net.fabricmc.api.ModInitializer;

public class ParticlyServer implements ModInitializer {
	@Override
	public void onInitialize() {}
}
