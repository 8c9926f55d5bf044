/*
 * A data-free singleton, usable as a type argument such as I.
 */
package com.zallador.architecture.domain.interactor

object None
