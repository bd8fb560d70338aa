/*
 * Turns synced task records and health scores into display strings. getTaskStatus works out a
 * status code from a record's category and times, and getStatusText maps that code to a label.
 * getScoreLevel sorts a score into a level code, which getScoreLevelText turns into a label and
 * getRandomTip turns into a random message from the matching text array. getCategoryName labels
 * task categories. Every method is static, and the methods share only the public text arrays.
 */
package com.dornemex.mobile.healthmanagement.tips;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;

import java.util.Date;
import java.util.Random;

public class HealthTips {

    /**
     * getRandomTip picks from this array for both SCORE_LEVEL_FIRST and SCORE_LEVEL_COMPLETE.
     * goodTexts, persistTexts and busyTexts serve SECOND, THIRD and FOUTH.
     */
    public static final String praiseTexts[] = {
            "漂亮！今天的你已进化成另一个你！", "太棒了！你已脱胎换骨。", "偶像！我想要你的签名", "高手！你绝对是个高手！"
    };

    public static final String goodTexts[] = {
            "不错！就只剩下几个小任务了", "看来身体状态越来越好了，加油", "仅仅只差几个任务而已，别放弃！", "完成剩余任务，做个健康的自己！"
    };

    public static final String persistTexts[] = {
            "相信你对健康的坚持不止这一点", "每天做健康任务，康复来得更快速", "不想花钱买难受，快提升健康分值", "你是有原则的人，不要轻易放弃",
            "既然已作出改变，健康还会远吗？", "屈指一算，今天和康复任务更配哦"
    };

    public static final String busyTexts[] = {
            "今天一定很忙吧，要注意身体哦", "感觉身体被掏空？快完成下面任务", "你对人家无动于衷，好难过啊", "状态不大好？别让人担心，快行动！",
            "完成下面的任务，让你瞬间发光！", "要坚持下去，不要放弃啊", "别让疾病缠着你，快提升健康分值"
    };

    public static final String greetingTexts[] = {
            "每一天都是生命中独一无二的一天，快告诉我们，今天状态好吗？",
            "新的一天开始了，今天身体状态好点了吗？",
            "早上好，今天的你，心情爽吗？",
            "来来来，把不开心的事情说出来，我帮你好好分析",
            "告诉你个秘密，上午是一天之中大脑最活跃的时候。现在心情怎样？",
            "今天，感觉好点了吗？还有没有不舒服？告诉我",
            "老夫屈指一算，施主今天心情应该不错。我算的准吗？",
            "施主，别少看心情检测，它会影响一整天的状态。点击帮你算算",
            "生命的质量在于心情的质量，今天感觉如何？"
    };

    public static final String sleepTexts[] = {
            "感觉有点困？脑袋没那么好使？我有个好办法",
            "没错，就是你，别再盯着手机。快去睡觉",
            "今天的你真棒，真为你感到骄傲。早点睡觉，为明天储蓄能量",
            "当你看到这条信息时，就代表是时候要去睡觉了",
            "其实我是个卧底，如果你再不睡觉，我就告诉你的父母",
            "一直以来我都有话想给你说，今天终于鼓起勇气：快！去！睡！觉！",
            "知道你嫌我烦，对不起。但为了让你有好身体，快点去休息吧。",
            "啦啦啦，夜深了，再不去休息我就报警啦",
            "别再看手机了，尽管我知道手机长得美。早点休息吧"};

    public static final String familyTexts[] = {
            "父母正在等着你给他们打电话，打给他们吧", "是否好久没静下心来跟父母好好聊聊天，事不宜迟，行动起来",
            "周日的晚上跟爸妈聊聊天，告诉他们一切安好"};

    /**
     * A DONE category wins regardless of any times. Otherwise the current time is checked against
     * the revise time, then the end time, then the start-to-end window. The start time is read
     * directly in the window check, so a record that reaches that check must have one.
     */
    public static String getTaskStatus(SyncRecord taskMeta) {
        String status;
        if ("DONE".equals(taskMeta.getCategory())) {
            status = "DONE";
        } else {

            Date reviseTime = taskMeta.getReviseTime();
            // With no revise time, the cut-off is the day boundary after the start day. A task
            // starting at 14:00 expires once the following 00:00 has passed.
            if (reviseTime == null) {
                reviseTime = DateUtils.truncateToDay(DateUtils.addDays(taskMeta.getStartTime(), 1));
            }
            Date endTime = taskMeta.getEndTime();
            // With no end time, the task window defaults to 30 minutes (1,800,000 ms, kept as a
            // long) after the start.
            if (endTime == null) {
                endTime = DateUtils.addMillis(taskMeta.getStartTime(), 30 * 60 * 1000L);
            }

            // 当前时间过了第二天的零点
            if (System.currentTimeMillis() - reviseTime.getTime() > 0) {
                status = "EXPIRED";
            }// 当前时间过了计划完成时间
            else if (System.currentTimeMillis() - endTime.getTime() > 0) {
                status = "THUR_UNDONE";
            }// 处于计划时间段之内
            else if (taskMeta.getStartTime().getTime() <= System.currentTimeMillis()
                    && System.currentTimeMillis() <= endTime.getTime()) {
                status = "RUNING_UNDONE";
            } else {
                status = "UNDONE";
            }

        }

        return status;
    }

    /**
     * Matching ignores case. A null or unrecognised code yields an empty string.
     */
    public static String getStatusText(String status) {
        String text;
        if ("DONE".equalsIgnoreCase(status)) {
            text = "已完成";
        } else if ("UNDONE".equalsIgnoreCase(status)) {
            text = "未开放";
        } else if ("THUR_UNDONE".equalsIgnoreCase(status)) {
            text = "已超时";
        } else if ("EXPIRED".equalsIgnoreCase(status)) {
            text = "已错过";
        } else if ("RUNING_UNDONE".equalsIgnoreCase(status)) {
            text = "未完成";
        } else {
            text = "";
        }
        return text;
    }

    /**
     * Only exactly 100 is COMPLETE, so 105 falls to FIRST and 89.9 to SECOND. Negative scores, and
     * NaN because every comparison fails, end up as SCORE_LEVEL_FIVE.
     */
    public static String getScoreLevel(double score) {
        String scoreLevel;
        if (score == 100) {
            scoreLevel = "SCORE_LEVEL_COMPLETE";
        } else if (score >= 90) {
            scoreLevel = "SCORE_LEVEL_FIRST";
        } else if (score >= 70) {
            scoreLevel = "SCORE_LEVEL_SECOND";
        } else if (score >= 50) {
            scoreLevel = "SCORE_LEVEL_THIRD";
        } else if (score >= 0) {
            scoreLevel = "SCORE_LEVEL_FOUTH";
        } else {
            scoreLevel = "SCORE_LEVEL_FIVE";
        }
        return scoreLevel;
    }

    /**
     * Matching is case-sensitive, unlike getStatusText. SCORE_LEVEL_FIVE, null and unknown codes
     * all get the default label.
     */
    public static String getScoreLevelText(String scoreLevel) {
        String scoreLevelText;
        if ("SCORE_LEVEL_COMPLETE".equals(scoreLevel)) {
            scoreLevelText = "太棒了!";
        } else if ("SCORE_LEVEL_FIRST".equals(scoreLevel)) {
            scoreLevelText = "状态优秀";
        } else if ("SCORE_LEVEL_SECOND".equals(scoreLevel)) {
            scoreLevelText = "状态良好";
        } else if ("SCORE_LEVEL_THIRD".equals(scoreLevel)) {
            scoreLevelText = "状态一般";
        } else if ("SCORE_LEVEL_FOUTH".equals(scoreLevel)) {
            scoreLevelText = "状态较差";
        } else {
            scoreLevelText = "无任务";
        }
        return scoreLevelText;
    }

    public static String getScoreLevelText(double score) {
        return getScoreLevelText(getScoreLevel(score));
    }

    /**
     * A new Random is built per call, and nextInt(length) returns an index from 0 to length - 1.
     * SCORE_LEVEL_FIVE or any unknown level keeps the empty string.
     */
    public static String getRandomTip(String scoreLevel) {
        String tip = "";
        if ("SCORE_LEVEL_FIRST".equals(scoreLevel) || "SCORE_LEVEL_COMPLETE".equals(scoreLevel)) {
            Random random = new Random();
            int index = random.nextInt(praiseTexts.length);
            tip = praiseTexts[index];
        } else if ("SCORE_LEVEL_SECOND".equals(scoreLevel)) {
            Random random = new Random();
            int index = random.nextInt(goodTexts.length);
            tip = goodTexts[index];
        } else if ("SCORE_LEVEL_THIRD".equals(scoreLevel)) {
            Random random = new Random();
            int index = random.nextInt(persistTexts.length);
            tip = persistTexts[index];
        } else if ("SCORE_LEVEL_FOUTH".equals(scoreLevel)) {
            Random random = new Random();
            int index = random.nextInt(busyTexts.length);
            tip = busyTexts[index];
        }
        return tip;
    }

    /**
     * For example, 75 becomes SCORE_LEVEL_SECOND, so the tip comes from goodTexts.
     */
    public static String getRandomTip(double score) {
        return getRandomTip(getScoreLevel(score));
    }

    /**
     * Matching ignores case. A null or unlisted category keeps the default label set here.
     */
    public static String getCategoryName(String category) {
        String name = "其他";
        if ("TREATMENT".equalsIgnoreCase(category)) {
            name = "就诊";
        } else if ("DRUG".equalsIgnoreCase(category)) {
            name = "用药";
        } else if ("DRINK_WATER".equalsIgnoreCase(category)) {
            name = "喝水";
        } else if ("SLEEP".equalsIgnoreCase(category)) {
            name = "睡眠";
        } else if ("FEEL".equalsIgnoreCase(category)) {
            name = "每日心情";
        } else if ("FOODANDDRINK".equalsIgnoreCase(category)) {
            name = "饮食";
        } else if ("LIFE".equalsIgnoreCase(category)) {
            name = "生活";
        } else if ("SPORT".equalsIgnoreCase(category)) {
            name = "运动";
        } else if ("PARTY".equalsIgnoreCase(category)) {
            name = "聚会";
        } else if ("FAMILY".equalsIgnoreCase(category)) {
            name = "亲情";
        }
        return name;
    }

}
