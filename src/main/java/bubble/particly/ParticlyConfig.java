/*
 * Holds mutable runtime settings; field initializers run in order, giving a fire half-size of 6
 * and 120 attempts.
 */
package bubble.particly;

public class ParticlyConfig {
    public int maxBoundingSize = 12;
    public int maxFireBoundingSize = (maxBoundingSize / 2);
    public int maxSpawnParticle = (maxBoundingSize * 10);
    public boolean modToggle = true;
    public boolean doFireParticles = false;
    public boolean doWaterParticles = true;
    public boolean doCaveParticles = true;
}
