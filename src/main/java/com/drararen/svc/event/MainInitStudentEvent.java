package com.drararen.svc.event;

/**
 * Posted when the teacher's students changed (bound, accepted, unbound): the main screen reloads
 * its student pages.
 */
public class MainInitStudentEvent {
}
