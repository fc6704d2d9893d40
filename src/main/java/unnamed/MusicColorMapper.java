/*
 * Static helpers that reduce a block of audio values to one energy sum and map it to a level and
 * to one of ten five-int palettes in colorPalettes. levelFromBytes and brightnessFromSamples do
 * the summing and return -1 when the sum is zero; paletteForLevel picks a palette by the tens
 * digit of a level. selectPalette instead relies on static state kept between calls, lastEnergy
 * and currentIndex, which every caller shares and which has no lock.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;

import java.util.Random;

public class MusicColorMapper {
    private static int[] palette0 = new int[]{26, 0, 0, 10, 10};
    private static int[] palette1 = new int[]{51, 31, 0, 20, 20};
    private static int[] palette2 = new int[]{61, 77, 0, 30, 30};
    private static int[] palette3 = new int[]{20, 102, 0, 40, 40};
    private static int[] palette4 = new int[]{0, 128, 51, 50, 50};
    private static int[] palette5 = new int[]{0, 153, 153, 60, 60};
    private static int[] palette6 = new int[]{0, 71, 179, 70, 70};
    private static int[] palette7 = new int[]{41, 0, 204, 80, 80};
    private static int[] palette8 = new int[]{184, 0, 230, 90, 90};
    private static int[] palette9 = new int[]{255, 0, 153, 100, 100};
    /**
     * Indexes 0 to 9; paletteForLevel and selectPalette both read from this array.
     */
    private static int[][] colorPalettes = new int[][]{
            palette0, palette1, palette2, palette3, palette4,
            palette5, palette6, palette7, palette8, palette9,
    };

    private static int lastEnergy;
    private static int currentIndex;

    /**
     * Piecewise bands using integer division; e.g. 25000 gives 5000/400 + 40 = 52, and 45000 gives
     * 5000/800 + 79 = 85.
     */
    private static int levelFromEnergy(int energy) {
        if (energy < 0) {
            return 0;
        } else if (energy <= 7000) {
            return (energy - 5000) / 1000 + 1;
        } else if (energy <= 10000) {
            return (energy - 7000) / 700 + 3;
        } else if (energy <= 20000) {
            return (energy - 10000) / 1000 + 1;
        } else if (energy <= 30000) {
            return (energy - 20000) / 400 + 40;
        } else if (energy <= 40000) {
            return (energy - 30000) / 400 + 70;
        } else if (energy <= 48000) {
            return (energy - 40000) / 800 + 79;
        } else {
            return (energy - 48000) / 1000 + 90;
        }
    }

    /**
     * Steps of 10 from 0 to 90, then 99 from 1200000 up; e.g. 250000 falls under 300000 and gives
     * 50. Every call is logged.
     */
    private static int brightnessFromEnergy(int energy) {
        L.e("tester","getBrightness："+energy);
        if (energy < 20000) {
            return 0;
        } else if (energy < 50000) {
            return 0;
        } else if (energy < 80000) {
            return 10;
        } else if (energy < 100000) {
            return 20;
        } else if (energy < 140000) {
            return 30;
        }else if (energy < 200000) {
            return 40;
        }  else if (energy < 300000) {
            return 50;
        } else if (energy < 500000) {
            return 60;
        }  else if (energy < 700000) {
            return 70;
        } else if (energy < 900000) {
            return 80;
        }  else if (energy < 1200000) {
            return 90;
        }  else {
            return 99;
        }
    }

    public static int[] selectPalette(int energy) {
        // An energy within 49 of the last one keeps the current palette; lastEnergy is assigned
        // only on this branch.
        if (Math.abs(energy - lastEnergy) < 50) {
            lastEnergy = energy;
            return colorPalettes[currentIndex];
        } else {
            // Creates a new Random on each call and picks any of the ten palettes.
            currentIndex = new Random().nextInt(10);
            return colorPalettes[currentIndex];
        }
    }

    public static int[] paletteForLevel(int level) {
        // Levels 0 to 99 map to palettes 0 to 9, e.g. 57 to palette5; integer division truncates
        // toward zero, so -1 to -9 also give index 0.
        int index = level / 10;
        return colorPalettes[index];
    }

    public static int levelFromBytes(byte[] recordedData) {
        int energy = 0;
        for (int i = 0; i < recordedData.length; i++) {
            // Masking with 0xFF counts each byte as 0 to 255, so 1000 bytes add up to at most
            // 255000.
            energy += recordedData[i] & 0xFF;
        }

        if (energy == 0) {
            return -1;
        }

        // The sum is lowered by 100000 before banding.
        return levelFromEnergy(energy - 100000);
    }

    public static int brightnessFromSamples(int[] samples) {
        int energy = 0;
        for (int i = 0; i < samples.length; i++) {
            // The values are added as they are, with no masking, so negative samples lower the
            // sum.
            energy += samples[i];
        }

        if (energy == 0) {
            return -1;
        }

        return brightnessFromEnergy(energy);
    }
}
