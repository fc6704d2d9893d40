/*
 * Declares no methods, so an implementer takes on no obligations from it.
 */
package com.tuya.smart.scene.logs.interactor.repository;

public interface SceneAndAutoRepository {
}
