package live.joinfit.main.event;

/** Token 验证失败事件 */
public class TokenIncorrectEvent {}
