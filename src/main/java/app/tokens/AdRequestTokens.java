package app.tokens;

import com.talredor.iquitos.whatswebscan.R;

import kotlin.NoWhenBranchMatchedException;

public class AdRequestTokens {

    /**
     * Maps logic types 1 through 5 to the A-series ad unit IDs. Any other value throws
     * NoWhenBranchMatchedException.
     */
    public static final String getAdRequestTokenA(int logicType) {
        switch (logicType) { // get adRequestTokenA
            case 1:
                return "YOUR_AD_UNIT_ID_A1";
            case 2:
                return "YOUR_AD_UNIT_ID_A2";
            case 3:
                return "YOUR_AD_UNIT_ID_A3";
            case 4:
                return "YOUR_AD_UNIT_ID_A4";
            case 5:
                return "YOUR_AD_UNIT_ID_A5";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same 1 through 5 mapping, returning the B-series IDs. Values outside that range throw
     * NoWhenBranchMatchedException.
     */
    public static final String getAdRequestTokenB(int logicType) {
        switch (logicType) { // get adRequestTokenB
            case 1:
                return "YOUR_AD_UNIT_ID_B1";
            case 2:
                return "YOUR_AD_UNIT_ID_B2";
            case 3:
                return "YOUR_AD_UNIT_ID_B3";
            case 4:
                return "YOUR_AD_UNIT_ID_B4";
            case 5:
                return "YOUR_AD_UNIT_ID_B5";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Groups the circle image's border and background attributes into one array.
     */
    public static final int[] CIRCLE_IMAGE_ATTRS = new int[]{R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width, R.attr.civ_circle_background_color};
}
