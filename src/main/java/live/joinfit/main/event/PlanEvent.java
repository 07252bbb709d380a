package live.joinfit.main.event;

/** 计划事件 */
public class PlanEvent {}
