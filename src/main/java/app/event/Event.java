package app.event;

/** An event that an {@link EventListener} receives. */
public class Event {}
