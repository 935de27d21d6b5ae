package com.alsania.zymk.net;

/**
 * Endpoints are grouped by the base they extend. rtCommit and rtRecord extend the SignIn base, not
 * RtCourse. commits and rtcommitAnswer both carry the comment "submit answer" but target different
 * services.
 */
public class Network {

    public static String
            netWork = System.getProperty("zymk.server", "http://server.example:52059"),
            course = netWork + "/soa/services/MobileCourseService/",
            account = netWork + "/soa/services/MobileAccountService/",
            file = netWork + "/soa/services/MobileFileService/",
            teacher = netWork + "/soa/services/MobileTeacherService/",
            exercise = netWork + "/soa/services/MobileExerciseService/",
            yunPan = netWork + "/soa/services/MobileYunPanService/",
            RtCourse = netWork + "/soa/services/MobileRtCourseService/",
            SignIn = netWork + "/soa/services/MobileSignInService/",
            findMail = netWork + "/soa/services/MobileAccountService/resetPWDByMail",
            app = netWork + "/soa/services/MobileAppService/",
            upload = netWork + "/soa/services/NmcSiteSvc/upload";

    /**
     * 发现课程
     */
    public static String findCourse = course + "discovery";
    /**
     * 通过关键字搜索课程
     */
    public static String searchCourse = course + "search";

    /**
     * 首页课程推荐
     */
    public static String recommendCourse = course + "getRecommend";
    /**
     * 课程筛选
     */
    public static String filterCourse = course + "getFilter";
    /**
     * 课程评论 提交
     */
    public static String commentCourse = course + "comment";
    /**
     * 课程评论  获取
     */
    public static String getCommentCourse = course + "getComment";
    /**
     * 向老师提问
     */
    public static String askQuestionCourse = course + "askQuestion";
    /**
     * 问答列表回答问题
     */
    public static String answerQACourse = course + "answerQA";
    /**
     * 问答列表获取
     */
    public static String getQACourse = course + "getQA";
    /**
     * 课程通知
     */
    public static String noticeCourse = course + "notice";
    /**
     * 获取课程详情信息
     */
    public static String courseDetail = course + "detail";
    /**
     * 申请加入课程
     */
    public static String courseApply = course + "apply";
    /**
     * 课程收藏
     */
    public static String collect = course + "collect";

    /**
     * 开始正在学习
     */
    public static String record = course + "record";


    /**
     * 登录
     */
    public static String login = account + "login";
    /**
     * 登出
     */
    public static String logout = account + "logout";
    /**
     * 注册
     */
    public static String register = account + "register";
    /**
     * 获取验证码
     */
    public static String authCode = account + "getAuthCode";
    /**
     * 找回密码
     */

    public static String changePwd = account + "updatePWD";
    /**
     * 修改密码
     */
    public static String modifyPWD = account + "modifyPWD";
    /**
     * 修改绑定手机号
     */
    public static String updatePhone = account + "updatePhone";
    /**
     * 意见反馈
     */
    public static String feedback = account + "feedback";
    /**
     * 修改头像
     */
    public static String updatePortrait = account + "updatePortrait";
    /**
     * 资源搜索
     */
    public static String fileSearch = file + "search";
    /**
     * 资源筛选
     */
    public static String filterFile = file + "getFilter";
    /**
     * 资源评论获取
     */
    public static String getCommentFile = file + "getComment";
    /**
     * 资源评论提交
     */
    public static String commentFile = file + "comment";
    /**
     * 资源收藏
     */
    public static String collectFile = file + "collect";
    /**
     * 资源详情-猜你喜欢
     */
    public static String getRecommend = file + "getRecommend";
    /**
     * 获取资源详情
     */
    public static String getdetail = file + "detail";
    /**
     * 下载加一
     */
    public static String downloadCount = file + "downloadCount";
    /**
     * 老师搜索
     */
    public static String teacherList = teacher + "search";
    /**
     * 老师详情
     */
    public static String teacherDetail = teacher + "detail";
    /**
     * 练习列表
     */
    public static String exerciseList = exercise + "exerciseList";
    /**
     * 练习练习详情
     */
    public static String detail = exercise + "detail";
    /**
     * 练习试题列表
     */
    public static String questionsList = exercise + "questionsList";
    /**
     * 提交答案
     */
    public static String commits = exercise + "commit";
    /**
     * 已经批阅列表
     */
    public static String correctList = exercise + "correctList";
    /**
     * 未批阅列表
     */
    public static String studentsList = exercise + "studentsList";
    /**
     * 批阅试卷
     */
    public static String correct = exercise + "correct";
    /**
     * 云盘搜索
     */
    public static String yunPanSearch = yunPan + "search";
    /**
     * 签到
     */
    public static String rtCommit = SignIn + "commit";
    /**
     * 正在上课课程搜索
     */
    public static String rtCourseSearch = RtCourse + "search";

    /**
     * 教学资料列表
     */
    public static String rtCourseFiles = RtCourse + "files";
    /**
     * 签到榜
     */
    public static String rtCourseRank = RtCourse + "rank";
    /**
     * 教学资料分类
     */
    public static String rtCourseFilesCategory = RtCourse + "filesCategory";
    /**
     * 课堂活动
     */
    public static String rtactivities = RtCourse + "activities";
    /**
     * 课堂笔记
     */
    public static String rtNotes = RtCourse + "notes";
    /**
     * 获取签到状况
     */
    public static String rtRecord = SignIn + "record";
    /**
     * 提交答案
     */
    public static String rtcommitAnswer = RtCourse + "commitAnswer";
    /**
     * 检查版本更新
     */
    public static String checkVersion = app + "checkVersion";
}
