package com.elrazo.partner.model.event

/**
 * EventBus 事件基类，code 区分事件用途
 */
open class BaseEvent {
    var code: Int = 0
}
