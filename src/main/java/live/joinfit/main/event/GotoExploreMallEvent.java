package live.joinfit.main.event;

/** 从发现跳转商城事件 */
public class GotoExploreMallEvent {}
