/*
 * Advances the transfer FSM on each track data point. The first point fixes both ends of the
 * journey. Each later point prices the hop from the last point in the through table, appends a
 * TRANSFER_THROUGH item and moves the last point forward. A hop with no price still moves the last
 * point but marks the state READ_FAILED, and any point read while in that state turns it into the
 * failed state.
 */
package com.aldera.lib.tariff.transfer;

import com.aldera.lib.tariff.ExplanationItem;
import com.aldera.lib.tariff.ItemType;
import com.aldera.lib.tariff.TrackDataInput;
import com.aldera.lib.tariff.TrackInput;
import com.aldera.lib.tariff.TransferFsmState;
import com.aldera.lib.tariff.TransferReaderState;
import com.aldera.lib.tariff.builtin.ExplanationOfTransferItem;
import com.aldera.lib.tariff.functional.Option;
import com.aldera.lib.tariff.functional.PartialFunction;
import com.aldera.lib.tariff.functional.Tuple;
import com.aldera.lib.tariff.functional.TupleLL;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final
    class TransferFsmImpl$TrackDataHandler extends PartialFunction<Tuple<TransferFsmState, TrackInput>, TransferFsmState> {
        final TransferFsmImpl fsm;

        TransferFsmImpl$TrackDataHandler(TransferFsmImpl fsm) {
            this.fsm = fsm;
        }

        @Override
        public
        final boolean isDefined(Tuple<TransferFsmState, TrackInput> tuple) {
            return tuple.two instanceof TrackDataInput;
        }

        @Override
        protected
        final TransferFsmState apply0(Tuple<TransferFsmState, TrackInput> tuple) {
            TransferFsmStateImpl state = (TransferFsmStateImpl) tuple.one;
            TrackDataInput input = (TrackDataInput) tuple.two;

            long geolocationId = input.getGeolocationId();
            TransferFsmState newState;

            // NO_GEOLOCATION as the first id means no point has been read yet, so the explanation
            // is carried over unchanged.
            if (state.firstGeolocationId == TransferFsmStateImpl.NO_GEOLOCATION) {
                //первый шаг -- левая граница
                newState = TransferFsmStateImpl.create(geolocationId,
                                                                geolocationId,
                                                                TransferReaderState.READ_INPUT,
                                                                state.explanation);
            } else if (state.readerState.equals(TransferReaderState.READ_FAILED)) {
                //перемещение по закрытой границе
                newState = TransferFsmStateImpl.failed();
            } else {
                // Example: for points A, B, C with no through price for A to B, reading B leaves
                // READ_FAILED with last B, and C then fails the track. If the track ends after B
                // instead, the end handler keeps the whole explanation and adds the final A to B
                // price.
                TupleLL key = new TupleLL(state.lastGeolocationId, geolocationId);
                Option<BigDecimal> throughPrice = fsm.getOrFallback(fsm.throughTable, key);

                if (throughPrice.isDefined()) {
                    // A fresh list is built because the previous state may share its list, and the
                    // initial state's list is Collections.emptyList, which rejects add.
                    List<ExplanationItem> explanation = new ArrayList<>(state.explanation);
                    explanation.add(new ExplanationOfTransferItem(state.lastGeolocationId,
                                                                  geolocationId,
                                                                  throughPrice.get(),
                                                                  ItemType.TRANSFER_THROUGH));

                    newState = TransferFsmStateImpl.create(state.firstGeolocationId,
                                                                    geolocationId,
                                                                    TransferReaderState.READ_INPUT,
                                                                    explanation);
                } else {
                    // The explanation is kept as it is while lastGeolocationId still moves to the
                    // new point, so the final-table lookup reaches this point.
                    newState = TransferFsmStateImpl.create(state.firstGeolocationId,
                                                           geolocationId,
                                                           TransferReaderState.READ_FAILED,
                                                           state.explanation);
                }

            }

            return newState;
        }
    }
