package elmetia.util.noise;

import elmetia.util.MTMathUtil;

/**
 * Creates a two-dimensional Perlin noise generator.
 *
 * @param octaves - The number of octaves summed; each doubles the frequency of the previous one.
 * @param a - An arbitrary whole number.
 * @param b - Another arbitrary whole number.
 * @param c - Yet another arbitrary whole number.
 */
public final class MTPerlinNoise2D {
	private final float FREQUENCY[];

	private final float AMPLITUDE[];

	private final float SUM_AMPLITUDE_INV;

	private final int A;

	private final int B;

	private final int C;

	public MTPerlinNoise2D(int octaves, int a, int b, int c) {
		this.FREQUENCY = new float[octaves];
		this.AMPLITUDE = new float[octaves];
		this.A = a;
		this.B = b;
		this.C = c;
		float sumAmplitude = 0;
		for(int i = 0; i < octaves; i++) {
			this.FREQUENCY[i] = (float) Math.pow(2, i);
			// Amplitude is 1/f², so octaves weigh 1, 0.25, 0.0625 and so on; three octaves sum to
			// 1.3125.
			this.AMPLITUDE[i] = 1.0f / (this.FREQUENCY[i] * this.FREQUENCY[i]);
			sumAmplitude += this.AMPLITUDE[i];
		}
		// Normalises the weighted total back to one octave's range. Zero octaves make this
		// infinite and perlinNoise NaN.
		this.SUM_AMPLITUDE_INV = 1.0f / sumAmplitude;
	}

	private float noise(int x, int y) {
		// Products and sums wrap on int overflow, so large coordinates still hash.
		int n = (this.A * x) + (this.B * y) + this.C;
		n = (n << 13) ^ n;
		// Clearing the sign bit leaves 0 to 2^31-1, scaled by 2^-31 into 0..1.
		n = ((n * ((n * n * 15731) + 789221) + 1376312589) & 0x7fffffff);
		return ((n / 1073741824.0f) * .5f);
	}

	private float smoothedNoise(int x, int y) {
		// Weights 4/16 + 4/8 + 1/4 sum to 1, so smoothing keeps the range of noise.
		float corners = (noise(x - 1, y - 1) + noise(x + 1, y - 1) + noise(x - 1, y + 1) + noise(x + 1, y + 1)) / 16.0f;
		float sides = (noise(x - 1, y) + noise(x + 1, y) + noise(x, y - 1) + noise(x, y + 1)) / 8.0f;
		float center = noise(x, y) / 4.0f;
		return corners + sides + center;
	}

	private float interpolate(float a, float b, float r) {
		return (((a) * (1 - r)) + ((b) * r));
	}

	private float interpolatedNoise(float x, float y) {
		int xI = MTMathUtil.roundDown(x);
		int yI = MTMathUtil.roundDown(y);
		float xR = x - xI;
		float yR = y - yI;
		float vTL = smoothedNoise(xI, yI);
		float vTR = smoothedNoise(xI + 1, yI);
		float vBL = smoothedNoise(xI, yI + 1);
		float vBR = smoothedNoise(xI + 1, yI + 1);
		// Bilinear blend: each row is mixed along x by xR, then the two rows are mixed by yR.
		float vT = interpolate(vTL, vTR, xR);
		float vB = interpolate(vBL, vBR, xR);
		return interpolate(vT, vB, yR);
	}

	/**
	 * Gets the Perlin noise at the provided x and y position.
	 *
	 * @param x
	 *            - The x position.
	 * @param y
	 *            - The y position.
	 *
	 * @return
	 * 		The Perlin value for the provided xy position in [0.0, 1.0).
	 */
	public float perlinNoise(float x, float y) {
		float total = 0;
		for(int i = 0; i < FREQUENCY.length; i++) {
			float f = FREQUENCY[i];
			float a = AMPLITUDE[i];
			total += interpolatedNoise(x * f, y * f) * a;
		}
		return total * this.SUM_AMPLITUDE_INV;
	}
}
