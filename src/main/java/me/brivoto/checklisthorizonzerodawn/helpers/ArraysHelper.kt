package me.brivoto.checklisthorizonzerodawn.helpers

class ArraysHelper {

    companion object {

        fun getPrimaryCodes(): Array<String> {
            return arrayOf("qu", "ch", "lo", "co", "ot", "fwq", "fwf");
        }

        fun getBasicCodes(): Array<String> {
            return arrayOf("av", "bf", "mf", "si", "vp");
        }

        fun getExtendedCodes(): Array<String> {
            return arrayOf("au", "ho", "tq", "tw", "tm", "sg");
        }

        fun getPairCodes(): Array<String> {
            return arrayOf("af", "pi");
        }

        fun getCommonCodes(): Array<String> {
            return arrayOf("au", "ho", "tq", "tw");
        }

        fun getTwoCodes(): Array<String> {
            return arrayOf("ou", "we");
        }

        fun getThreeCodes(): Array<String> {
            return arrayOf("mq", "sq", "er");
        }

        fun getCityCodes(): Array<String> {
            return arrayOf("bc", "ca", "cz", "hg", "ta");
        }

    }

}
