/*
 * Turns hit-list data into display strings keyed by the lottery type constants below: titles, the
 * week/month label and the rank value. The rank value is a win count for sport and bluemaster and
 * a percentage for the other types.
 */
package cn.pririrex.www.utils;

import cn.pririrex.www.entities.CircleNewChartBaseInfo;

/**
 * Role：解析ApiData
 */
public class NewChartUtil {

    public static final String SSQ = "ssq";
    public static final String DLT = "dlt";
    public static final String FC3D = "fc3d";
    public static final String PL3 = "pl3";
    public static final String SPORT = "sport";
    public static final String BLUE_MASTER = "bluemaster";

    /**
     * 比例转百分比
     */
    public static String formatPercent(double value){
        // For example 0.1234 becomes 12.34 and is formatted as "12.3%". String.format uses the
        // default locale, so the decimal separator follows it.
        double value0 = value*100;
        String valueString = String.format("%.1f",value0);
        String value1 = valueString + "%";
        return value1;
    }

    /**
     * 本周、本月
     */
    public static String MiddleTextExecute(boolean weekChart,String type){
        // type must not be null, since equals is called on it.
        if(type.equals(SPORT) || type.equals(BLUE_MASTER)){
            return weekChart?"周战绩":"月战绩";
        }else {
            return weekChart?"周命中率":"月命中率";
        }
    }


    public static String MiddleDataExecute(String type,CircleNewChartBaseInfo.InfoEntity.RankEntity entity){
        String value;
        if(entity != null){
            if(type.equals(SPORT) || type.equals(BLUE_MASTER)){
                // Sport and bluemaster show the two counts joined by 中, e.g. count 10 and
                // bonusCount 6 give "10中6"; a null entity yields "--".
                value = entity.getCount()+"中"+entity.getBonusCount();
            }else {
                double rate = entity.getRate();
                value = formatPercent(rate);
            }
        }else {
            value = "--";
        }
     return value;
    }

    public static String getTitleName(String type){
        String nameString = null;
        // A null type throws NullPointerException in the switch, and an unknown type returns null.
        switch (type){
            case SSQ:
                nameString = "双色球命中榜";
                break;
            case DLT:
                nameString = "大乐透命中榜";
                break;
            case FC3D:
                nameString = "福彩3D命中榜";
                break;
            case PL3:
                nameString = "排列三命中榜";
                break;
            case SPORT:
                nameString = "竞彩胜率榜";
                break;
            case BLUE_MASTER:
                nameString = "定蓝高手榜";
                break;
        }
        return nameString;
    }
}
