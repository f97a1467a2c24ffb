package elmetia.util;

import java.util.Random;

import net.minecraft.util.math.Vec3d;

public final class MTMathUtil
{
	private MTMathUtil()
	{
	}
	
	// -------------------------------------------------------------------------
	// rad <-> deg
	// -------------------------------------------------------------------------
	
	private static double toDeg = 180.0d / Math.PI;
	private static double toRad = Math.PI / 180.0d;

	public static double toDeg(double rad)
	{
		return rad * toDeg;
	}
	
	public static double toRad(double deg)
	{
		return deg * toRad;
	}
	
	// -------------------------------------------------------------------------
	// randTri
	// -------------------------------------------------------------------------
	
	private static final String BadBound = "bound must be positive";

	/**
	 * The mean of two uniform values is triangular on [0, 1) with its peak at 0.5.
	 */
	public static double randTriD(Random rand)
	{
		return (rand.nextDouble() + rand.nextDouble()) * 0.5d;
	}
	
	public static float randTriF(Random rand)
	{
		return (rand.nextFloat() + rand.nextFloat()) * 0.5F;
	}
	
	/**
	 * Values near bound / 2 are the most likely.
	 */
	public static int randTriI(Random rand, int bound)
	{
		// same as Random.nextInt(int)
		if (bound < 1)
			throw new IllegalArgumentException(BadBound);
		// convert randTriF :
		// triangular distribution is symmetrical for r -> 1-r
		// so bias after integer conversion will be reduced.
		float x = randTriF(rand);
		return roundIn(x * bound);
	}
	
	// convert from triangular distribution to inverse one.
	// d < 0.5 -> 0.5-d, d >= 0.5 -> 1.5-d
	public static double randInvTriD(Random rand)
	{
		double x = randTriD(rand);
		double c = (x < 0.5d) ? 0.5d : 1.5d;
		return c - x;
	}
	
	public static float randInvTriF(Random rand)
	{
		float x = randTriF(rand);
		float c = (x < 0.5F) ? 0.5F : 1.5F;
		return c - x;
	}
	
	public static int randInvTriI(Random rand, int bound)
	{
		if (bound < 1)
			throw new IllegalArgumentException(BadBound);
		float x = randInvTriF(rand);
		return roundIn(x * bound);
	}
	
	// -------------------------------------------------------------------------
	// Vector functions
	// -------------------------------------------------------------------------
	
	public static float calcYawFromVector(Vec3d vec)
	{
		// z+ = 0, x- = 90, z- = 180, x+ = 270 (degrees)
		// if vector is parallel to y axis, then yaw is not defind (-> 0).
		double x = vec.field_72449_c;
		double y = -vec.field_72450_a;
		float rotationYaw = 0.0F;
		if (x == 0.0d)
		{
			if (y > 0.0d)
			{
				rotationYaw = 90.0F;
			}
			else if (y < 0.0d)
			{
				rotationYaw = 270.0F;
			}
		}
		else
		{
			if (y == 0.0d)
			{
				if (x > 0.0d)
				{
					rotationYaw = 0.0F;
				}
				else
				{
					rotationYaw = 180.0F;
				}
			}
			else
			{
				rotationYaw = (float)toDeg(Math.atan(y / x));
				if (x < 0.0d)
				{
					rotationYaw += 180.0F;
				}
				else
				{
					// keep the result within [0, 360)
					if (y < 0.0d)
						rotationYaw += 360.0F;
				}
			}
		}
		
		return rotationYaw;
	}
	
	public static float calcPitchFromVector(Vec3d vec)
	{
		// parallel to xz plane = 0, y+ = -90, y- = 90 (degrees)
		double x = Math.sqrt(vec.field_72450_a * vec.field_72450_a
			+ vec.field_72449_c * vec.field_72449_c);
		double y = vec.field_72448_b;
		float rotationPitch = 0.0F;
		if (x == 0.0d)
		{
			if (y > 0.0d)
			{
				// vec is parallel to y axis, which yaw is not defined.
				rotationPitch = -90.0F;
			}
			else if (y < 0.0d)
			{
				rotationPitch = 90.0F;
			}
		}
		else
		{
			if (y == 0.0d)
			{
				rotationPitch = 0.0F;
			}
			else
			{
				rotationPitch = -(float)toDeg(Math.atan(y / x));
			}
		}
		
		return rotationPitch;
		
	}
	
	public static Vec3d calcVectorFromYawPitch(float rotationYaw, float rotationPitch)
	{
		return Vec3d.func_189986_a(rotationPitch, rotationYaw);
	}
	
	/**
	 * A negative length points the result opposite to vec.
	 */
	public static Vec3d stretchVec(Vec3d vec, double length)
	{
		// scale vec so that its length becomes the given value.
		// a vec that is too short gives Vec3d(0.0d, 0.0d, 0.0d).
		double oldLength = vec.func_72433_c();
		if (oldLength < 1.0e-4)
		{
			return Vec3d.field_186680_a;
		}
		double c = length / oldLength;
		return vec.func_186678_a(c);
	}
	
	/**
	 * yaw and pitch are degree offsets added to the vector's own angles, and the original length
	 * is kept. Pitch is not clamped to ±90.
	 */
	public static Vec3d rotateVec(Vec3d vec, float yaw, float pitch)
	{
		float y = calcYawFromVector(vec);
		float p = calcPitchFromVector(vec);
		double l = vec.func_72433_c();
		return stretchVec(calcVectorFromYawPitch(y + yaw, p + pitch), l);
	}
	
	public enum EMTAxis
	{
		X, Y, Z
	}

	/**
	 * The angle rad is in radians. For example, rotating (1, 0, 0) about Z by π/2 gives (0, 1, 0).
	 */
	public static Vec3d rotateVec(Vec3d vec, EMTAxis axis, double rad)
	{
		double x, y, z;
		double sin = Math.sin(rad);
		double cos = Math.cos(rad);
		// A null axis throws NullPointerException at this switch.
		switch (axis)
		{
		// around x axis
		case X:
			x = vec.field_72450_a;
			y = vec.field_72448_b * cos - vec.field_72449_c * sin;
			z = vec.field_72448_b * sin + vec.field_72449_c * cos;
			break;
		// around vertical axis
		case Y:
			x = vec.field_72450_a * cos + vec.field_72449_c * sin;
			y = vec.field_72448_b;
			z = -vec.field_72450_a * sin + vec.field_72449_c * cos;
			break;
		// around z axis
		case Z:
			x = vec.field_72450_a * cos - vec.field_72448_b * sin;
			y = vec.field_72450_a * sin + vec.field_72448_b * cos;
			z = vec.field_72449_c;
			break;
		default:
			return null;
		}
		
		return new Vec3d(x, y, z);
	}
	
	// -------------------------------------------------------------------------
	// Rounding
	// -------------------------------------------------------------------------
	
	// positive -> floor, negative -> ceil
	public static int roundIn(double value)
	{
		// The cast truncates toward zero. NaN gives 0, and values outside the int range saturate
		// at Integer.MIN_VALUE or Integer.MAX_VALUE.
		return (int)value;
	}
	
	// positive -> ceil, negative -> floor
	public static int roundOut(double value)
	{
		int truncated = roundIn(value);
		// For example, 2.3 gives 3, -2.3 gives -3, and 2.0 stays 2.
		return (value == truncated) ? truncated
			: truncated + (value > 0.0d ? 1 : -1);
	}
	
	// falls
	public static int roundDown(double value)
	{
		return value > 0.0d ? roundIn(value) : roundOut(value);
	}
	
	// rises
	public static int roundUp(double value)
	{
		return value < 0.0d ? roundIn(value) : roundOut(value);
	}
	
	/**
	 * Rounds down or up at random so the expected result equals value. For example, 2.3 gives 3
	 * with probability 0.3, and -2.3 gives -2 with probability 0.7. This uses Math.random, not a
	 * caller's Random.
	 */
	public static int roundAverage(double value)
	{
		double floor = roundDown(value);
		return (int)floor + ((Math.random() < value - floor) ? 1 : 0);
	}
}
