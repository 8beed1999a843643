/*
 * Supplies fixed, ordered arrays of short string codes, one group per category, through static
 * companion functions. No state is kept and each call builds a new array with arrayOf, so a caller
 * can change its copy without affecting other callers.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

class ArraysHelper {

    companion object {

        fun getAchievementCodes(): Array<String> {
            return arrayOf("qu", "ch", "lo", "co", "ot", "fwq", "fwf");
        }

        fun getCollectibleCodes(): Array<String> {
            return arrayOf("av", "bf", "mf", "si", "vp");
        }

        fun getDatapointCodes(): Array<String> {
            return arrayOf("au", "ho", "tq", "tw", "tm", "sg");
        }

        fun getFrozenWildsCollectibleCodes(): Array<String> {
            return arrayOf("af", "pi");
        }

        /**
         * These are the first four datapoint codes, in the same order.
         */
        fun getFrozenWildsDatapointCodes(): Array<String> {
            return arrayOf("au", "ho", "tq", "tw");
        }

        fun getFrozenWildsOutfitWeaponCodes(): Array<String> {
            return arrayOf("ou", "we");
        }

        fun getFrozenWildsQuestCodes(): Array<String> {
            return arrayOf("mq", "sq", "er");
        }

        fun getLocationActivityCodes(): Array<String> {
            return arrayOf("bc", "ca", "cz", "hg", "ta");
        }

    }

}
