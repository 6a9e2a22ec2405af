package com.aldera.lib.tariff;

import com.aldera.lib.tariff.taximeter.TaximeterTracker;

import java.math.BigDecimal;

/**
 * Билдер Pipe&Filter состояния таксометра.
 */
public interface TaximeterFsmStateBuilder {

    /**
     * Установить стоимость подачи.
     * @param submissionBaseCost стоимость подачи
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpSubmissionBaseCost(BigDecimal submissionBaseCost);

    /**
     * Установить стоимость подачи в пути.
     * @param submissionPathCost стоимость подачи в пути
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpSubmissionPathCost(BigDecimal submissionPathCost);

    /**
     * Установить стоимость перехода через
     * @param transferThrough стоимость перехода через
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpTransferThroughCost(BigDecimal transferThrough);

    /**
     * Установить стоимость перехода в конце
     * @param transferFinal стоимость перехода в конце
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpTransferFinalCost(BigDecimal transferFinal);

    /**
     * Установить корректировку сделанную диспетчером
     * @param correction корректировка сделанная диспетчером
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpDispatcherCorrection(BigDecimal correction);

    /**
     * Установить идентификатор местоположения когда состояние таксометра было инициализировано.
     * @param geoId идентификатор местоположения когда состояние таксометра было инициализировано
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpInitialGeolocation(long geoId);

    /**
     * Установить корректировку сделанную водителем
     * @param correction корректировка сделанная водителем
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpDriverCorrection(BigDecimal correction);

    /**
     * Установить текущее состояние трэкера
     * @param tracker текущее состояние трэкера
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpInitialTrack(TaximeterTracker tracker);

    /**
     * Установить количество адресов помимо основного
     * @param additionalAddressCount количество адресов помимо основного
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpAdditionalAddressCount(int additionalAddressCount);

    /**
     * Установить бонус
     * @param bonus бонус
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpBonus(BigDecimal bonus);

    /**
     * Установить скидку в % от полной стоимости
     * @param percent скидка в % от полной стоимости
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpDiscountPercent(BigDecimal percent);

    /**
     * Установить фиксированную скидку
     * @param fixedDiscount фиксированная скидка
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpDiscountFixed(BigDecimal fixedDiscount);

    /**
     * Добавить опцию счетчика по id
     * @param optionId id опции
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpOption(long optionId);

    /**
     * Установить стоимость простоя перед посадкой
     * @param duration длительность простоя
     * @param cost стоимость простоя
     * @return билдер
     */
    TaximeterFsmStateBuilder setUpIdleBeforeSeat(BigDecimal duration, BigDecimal cost);

    /**
     * Собрать состояние конечного автомата таксометра
     * @return состояние конечного автомата таксометра
     */
    TaximeterFsmState build();
}
