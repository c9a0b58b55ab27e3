package app.util;

import java.util.Random;

/**
 * Utility keeping one Random instance.
 */
public final class RandomUtil {

  public static final Random random = new Random();

  /**
   * Returns a uniform random number in the specified interval.
   *
   * @param upperBound The exclusive upper bound of the interval
   * (the lower bound is 0).
   * @return a uniform random number in the specified interval.
   */
  public static int nextInt(int upperBound) {
    return RandomUtil.random.nextInt(upperBound);
  }

}
