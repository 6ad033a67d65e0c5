package legal.virtual

/**
 * The button of a modal that was tapped, dispatched as an action to the modal's store; e.g. the
 * single-merchant modal sends PRIMARY from its main button.
 */
enum class ModalButtonAction { PRIMARY, SECONDARY, TERTIARY, QUATERNARY }
