package com.aldera.lib.tariff;

import com.aldera.lib.tariff.taximeter.TaximeterTracker;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Transitions of the taximeter state machine. Each operation takes a state and returns the state
 * to use afterwards, so callers must continue from the returned value rather than the argument
 * they passed in. The interface extends Serializable, so implementations and everything they hold
 * must be serializable too.
 */
public interface Taximeter extends Serializable {

    /**
     * Инициализировать pipe-and-filter конструктор билдера начального состояния таксометра.
     *
     * @return начальный билдер-конструктор
     */
    TaximeterFsmStateBuilder newInitialStateBuilder();

    /**
     * Установить состояние трэка в таксометр
     *
     * @param taximeterState исходное состояние таксометра
     * @param trackerState   состояние трэкера таксометра
     * @return новое состояние таксометра
     */
    TaximeterFsmState updateTrack(TaximeterFsmState taximeterState, TaximeterTracker trackerState);

    /**
     * Зафиксировать время простоя
     *
     * @param taximeterState исходное состояние таксометра
     * @return новое состояние таксометра
     */
    TaximeterFsmState trackIdle(TaximeterFsmState taximeterState, long millis);

    /**
     * Зафиксировать преодоленную пройденную дистанцию и затраченное время
     *
     * @param taximeterState исходное состояние таксометра
     * @return новое состояние таксометра
     */
    TaximeterFsmState trackDistanceAndTime(TaximeterFsmState taximeterState, long distance, long time, long idleTime, long receivedTimestamp);
    /**
     * This overload takes an extra position argument. Any change to the shared tracking arguments
     * must be made to both overloads so that they stay consistent.
     */
    TaximeterFsmState trackDistanceAndTime(TaximeterFsmState taximeterState, long distance, long time, long idleTime, long receivedTimestamp, long position);

    /**
     * Изменить корректировку водителя
     *
     * @param taximeterState исходное состояние таксометра
     * @param delta          добавляемое или вычитаемое значение
     * @return новое состояние таксометра
     */
    TaximeterFsmState updateDriverCorrection(TaximeterFsmState taximeterState, BigDecimal delta);

    /**
     * Удалить из таксометра корректировку водителя
     *
     * @param taximeterState исходное состояние таксометра
     * @return новое состояние таксометра
     */
    TaximeterFsmState removeDriverCorrection(TaximeterFsmState taximeterState);

    /**
     * Добавить дополнительный адрес
     *
     * @param taximeterState исходное состояние таксометра
     * @return новое состояние таксометра
     */
    TaximeterFsmState addAdditionalAddress(TaximeterFsmState taximeterState);

    /**
     * Удалить дополнительный адрес
     *
     * @param taximeterState исходное состояние таксометра
     * @return новое состояние таксометра
     */
    TaximeterFsmState removeAdditionalAddress(TaximeterFsmState taximeterState);

    /**
     * Добавление использования опции
     *
     * @param taximeterState исходное состояние таксометра
     * @return новое состояние таксометра
     */
    TaximeterFsmState addOption(TaximeterFsmState taximeterState, long optionId);

    /**
     * Удаление использования опции
     *
     * @param taximeterState исходное состояние таксометра
     * @return новое состояние таксометра
     */
    TaximeterFsmState removeOption(TaximeterFsmState taximeterState, long optionId);
}
