package j7

/** Bills: the same service as the Flow view models' (service.BillService). */
typealias BillApi = service.BillService
