package elmetia.util.noise;

import elmetia.util.MTMathUtil;

/**
 * Creates a one-dimensional Perlin noise generator.
 *
 * @param octaves - The number of octaves summed; each doubles the frequency of the previous one.
 * @param a - An arbitrary whole number.
 * @param b - Another arbitrary whole number.
 */
public final class MTPerlinNoise1D {
	private final float FREQUENCY[];

	private final float AMPLITUDE[];

	private final float SUM_AMPLITUDE_INV;

	private final int A;

	private final int B;

	public MTPerlinNoise1D(int octaves, int a, int b) {
		this.FREQUENCY = new float[octaves];
		this.AMPLITUDE = new float[octaves];
		this.A = a;
		this.B = b;
		float sumAmplitude = 0;
		for(int i = 0; i < octaves; i++) {
			this.FREQUENCY[i] = (float) Math.pow(2, i);
			// Amplitude is 1/f², so octaves weigh 1, 0.25, 0.0625 and so on; three octaves sum to
			// 1.3125.
			this.AMPLITUDE[i] = 1.0f / (this.FREQUENCY[i] * this.FREQUENCY[i]);
			sumAmplitude += this.AMPLITUDE[i];
		}
		// Dividing by the amplitude sum keeps the total in the single-octave range. With zero
		// octaves the sum stays 0, this becomes infinite and perlinNoise returns NaN.
		this.SUM_AMPLITUDE_INV = 1.0f / sumAmplitude;
	}

	private float noise(int x) {
		int n = (this.A * x) + this.B;
		n = (n << 13) ^ n;
		// Int products wrap on overflow; masking the sign bit leaves 0 to 2^31-1, which the return
		// scales by 2^-31 into 0..1.
		n = ((n * ((n * n * 15731) + 789221) + 1376312589) & 0x7fffffff);
		return ((n / 1073741824.0f) * .5f);
	}

	private float smoothedNoise(int x) {
		// Weights 1/4 + 1/4 + 1/2 sum to 1, so smoothing keeps the range of noise.
		float sides = (noise(x - 1) + noise(x + 1)) / 4.0f;
		float center = noise(x) / 2.0f;
		return sides + center;
	}

	private float interpolate(float a, float b, float r) {
		return (((a) * (1 - r)) + ((b) * r));
	}

	private float interpolatedNoise(float x) {
		int xI = MTMathUtil.roundDown(x);
		float xR = x - xI;
		float vL = smoothedNoise(xI);
		float vR = smoothedNoise(xI + 1);
		return interpolate(vL, vR, xR);
	}

	/**
	 * Gets the Perlin noise at the provided x position.
	 *
	 * @param x
	 *            The x position.
	 *
	 * @return
	 * 		The Perlin value for the provided x position in [0.0, 1.0).
	 */
	public float perlinNoise(float x) {
		float total = 0;
		for(int i = 0; i < FREQUENCY.length; i++) {
			float f = FREQUENCY[i];
			float a = AMPLITUDE[i];
			total += interpolatedNoise(x * f) * a;
		}
		return total * this.SUM_AMPLITUDE_INV;
	}
}
