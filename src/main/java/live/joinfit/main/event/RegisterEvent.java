package live.joinfit.main.event;

/** 注册事件 */
public class RegisterEvent {}
