package com.eltatec.cn.model.bean.event

/**
 * Posted on the EventBus to drive the video player: 0 resume, 1 pause, 1000 stop.
 */
class VideoPlayStateEvent(val state: Int)
